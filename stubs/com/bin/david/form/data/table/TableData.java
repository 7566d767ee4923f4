// Stand-in for SmartTable's TableData (com.github.huangyanbin:SmartTable, not served here): only the members this app calls.
package com.bin.david.form.data.table;

import com.bin.david.form.data.TableInfo;
import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A table's name, its rows (one object each) and its columns. */
public class TableData<T> {
    private final String tableName;
    private final List<T> t;
    private final List<Column> columns;
    private final TableInfo tableInfo = new TableInfo();

    public TableData(String tableName, List<T> t, Column... columns) {
        this.tableName = tableName;
        this.t = t != null ? t : new ArrayList<>();
        this.columns = new ArrayList<>(Arrays.asList(columns));
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }
}
