/*
 * Caps a text document at a fixed grid of rows by columns. insertString and remove both route
 * through replace. replace checks the edit before handing it to the bypass: the newline count must
 * stay below the row limit, and each line the edit touches must fit the column limit. The running
 * newline count starts at zero and changes only after the checks pass. Rejected edits throw
 * BadLocationException.
 */
package com.caltevik.zw;

import java.awt.Toolkit;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class Zdocfilterfixedsize extends DocumentFilter {
    public static final char ZNEWLINECHAR = '\n';
    /**
     * znumnewlinechar holds the number of newlines in the document as tracked by replace.
     */
    int znumrows, znumcols, ztotlen, znumnewlinechar;


    public Zdocfilterfixedsize(int rows, int cols) {
       znumrows = rows;
       znumcols = cols;
       ztotlen = znumrows * znumcols;
       znumnewlinechar = 0;
    }

    /**
     * Returns the newline count of instr. It fills linelen[0] with the first line's length and
     * linelen[1] with the length after the last newline, e.g. "ab\ncde\nf" gives 2 with {2, 1};
     * with no newline, linelen[1] is the whole length.
     */
    int breaklines(int[] linelen, String instr, int instrlen)
    throws BadLocationException {
       int newlineidxlast = -1, numnewline = 0;
       int newlineidx = instr.indexOf(ZNEWLINECHAR);
       
       while (newlineidx != -1) {
          numnewline++;
          if (numnewline == 1)
             linelen[0] = newlineidx;
          
          // Each newline-terminated segment must fit znumcols, e.g. 3 characters between indices 2
          // and 6; the first segment is measured from index -1.
          if (newlineidx - newlineidxlast - 1 > znumcols) {
             Toolkit.getDefaultToolkit().beep();
             throw new BadLocationException("Max. column size exceeded.",
                newlineidx - 1);
          } // end if

          newlineidxlast = newlineidx;
          newlineidx = instr.indexOf(ZNEWLINECHAR, newlineidx + 1);
       } // end while

       linelen[1] = instrlen - newlineidxlast - 1;
       return numnewline;
    }

    int calnewlinechar(String instr) {
       int newlineidx = instr.indexOf(ZNEWLINECHAR);
       int numnewline = 0;

       while (newlineidx != -1) {
          numnewline++;
          newlineidx = instr.indexOf(ZNEWLINECHAR, newlineidx + 1);
       } // end while

       return numnewline;
    }

    public void insertString(FilterBypass fb, int offset, String str,
       AttributeSet attr) throws BadLocationException {
       replace(fb, offset, 0, str, attr);
    } // end insertString()

    public void remove(FilterBypass fb, int offset, int length)
       throws BadLocationException {
       replace(fb, offset, length, "", null);
    } // end remove

    public void replace(FilterBypass fb, int offset, int length, String str,
       AttributeSet attrs) throws BadLocationException {
       AbstractDocument doc = (AbstractDocument) fb.getDocument();
       int instrlen = str.length();
       int[] newstrlinelen = new int[2];
       int numoldnewline;

       // Newlines in the replaced range are subtracted, so an edit that removes line breaks frees
       // rows.
       numoldnewline = calnewlinechar(doc.getText(offset, length));

       int numnewnewline = breaklines(newstrlinelen, str, instrlen);
       int totnewline = znumnewlinechar - numoldnewline + numnewnewline;
       
       // Rows are newlines plus one, so the count must stay below znumrows; this check does not
       // beep.
       if (totnewline >= znumrows)
          throw new BadLocationException("Max. row exceeded.", offset);

       int numchar_beforeoffset = 0, idx;
       String ch;

       // Scans left to the previous newline to count the characters already on the line before the
       // edit.
       idx = offset - 1;

       while (idx >= 0) {
          ch = doc.getText(idx, 1);

          if (ch.equals("\n")) break;
          numchar_beforeoffset++;

          idx--;
       } // end while

       int numchar_afterlength = 0;
       int doclen = doc.getLength();

       // Scans right from the end of the replaced range to the next newline.
       idx = offset + length;

       while (idx < doclen) {
          ch = doc.getText(idx, 1);

          if (ch.equals("\n")) break;
          numchar_afterlength++;

          idx++;
       } // end while
       
       // Without a newline, the edit joins the text before and after into one line, e.g. 30 + 5 +
       // 50 = 85 exceeds 80 columns; with newlines, only the first and last new segments combine
       // with existing text.
       if (numnewnewline == 0) {
          if (numchar_beforeoffset + instrlen + numchar_afterlength >
             znumcols) {
             Toolkit.getDefaultToolkit().beep();
             throw new BadLocationException("Max. column size exceeded.",
                offset);
          } // end if
       } else {
          if (numchar_beforeoffset + newstrlinelen[0] > znumcols ||
             numchar_afterlength + newstrlinelen[1] > znumcols) {
             Toolkit.getDefaultToolkit().beep();
             throw new BadLocationException("Max. column size exceeded.",
                offset);
          } // end if
       } // end if
        
       // Committed only after every check passes, so a rejected edit leaves the count unchanged.
       znumnewlinechar = totnewline;

       fb.replace(offset, length, str, attrs);
    }
}
