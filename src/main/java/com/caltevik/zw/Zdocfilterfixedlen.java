package com.caltevik.zw;

/**
 * Fixed length filter: one row of at most cols characters.
 */
public class Zdocfilterfixedlen extends Zdocfilterfixedsize {
    public Zdocfilterfixedlen(int cols) {
       // One row limits the input to a single line of cols characters.
       super(1, cols);
    }
}
