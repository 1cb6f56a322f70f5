/*
 * Pairs one string value with a list of NotesMaster objects, and both can be read or replaced
 * through getters and setters.
 */
package com.apps.model;

import java.util.ArrayList;

public class GroupByData {
    private String groupByValue;
    /**
     * Starts as an empty list, so the getter returns a non-null list until a setter replaces it,
     * possibly with null.
     */
    private ArrayList<NotesMaster> notesMasterArrayList=new ArrayList<>();

    public ArrayList<NotesMaster> getNotesMasterArrayList() {
        return notesMasterArrayList;
    }

    public void setNotesMasterArrayList(ArrayList<NotesMaster> notesMasterArrayList) {
        this.notesMasterArrayList = notesMasterArrayList;
    }

    public String getGroupByValue() {
        return groupByValue;
    }

    public void setGroupByValue(String groupByValue) {
        this.groupByValue = groupByValue;
    }
}
