/*
 * Stack of print sequence numbers kept in a fixed array of 16: znew pushes, znow reads the top,
 * zset replaces it and zpop drops it. Depth is never checked, so callers must nest at most 16
 * levels and call znew before znow, zset or zpop.
 */
package com.caltevik.zp;

/**
*
* Print sequence stack.
*/
public class Zprtseq {

  int[] zprtseq = new int[16];
  /**
   * -1 marks an empty stack.
   */
  int zseqcur = -1;

  /**
  * New current sequence.
  */
  //__________________________________________________________________________________________ Znew.

  public void znew (int seq) {
    zseqcur++; zprtseq[zseqcur] = seq;
  }
 //__________________________________________________________________________________________ Znow.
  public int znow() {
    return zprtseq[zseqcur];
  }
/**
* Drops the current sequence.
*/
 //__________________________________________________________________________________________ Zpop.
  public void zpop() {
    zseqcur--;
  }
 //__________________________________________________________________________________________ Zset.
  public void zset(int seq) {
    zprtseq[zseqcur] = seq;
  }
 //__________________________________________________________________________________________ Zprtseq.
}
