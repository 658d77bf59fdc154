/*
 * Plain mutable bean for one cell operator row: a local id, an int code and a name, each stored
 * and returned as given with no checks.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the CellOperator table in db.
 */
public class CellOperator {
    private int id;
    private int code;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
