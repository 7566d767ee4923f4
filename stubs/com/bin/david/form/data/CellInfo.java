// Stand-in for SmartTable's CellInfo (com.github.huangyanbin:SmartTable, not served here): only the members this app reads.
package com.bin.david.form.data;

/** One content cell as handed to a cell background format. */
public class CellInfo<T> {
    /** The row's data object. */
    public T data;
    public int row;
    /** Column index, in the order the columns were given to TableData. */
    public int col;
    /** The text shown in the cell. */
    public String value;
}
