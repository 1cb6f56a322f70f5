/*
 * Carries one note's fields as plain strings: title, description, week, month, year, id, and
 * created and updated dates. It also holds a list of ImageMaster entries. Every member is a getter
 * or setter with no checks or conversions, so callers own the format of each value.
 */
package com.apps.model;

import java.util.ArrayList;

public class NotesMaster {

	/**
	 * Dates, week, month and year are all kept as strings, so any parsing, validation or ordering
	 * by time is left to the callers that fill them.
	 */
	private String notesDescription,notesTitle,notesWeek,notesYear,notesMonth,notesCreatedDate,notesID,notesUpdatedDate;

	/**
	 * Unlike the list in GroupByData, this list is not initialised, so getImageMasterArrayList
	 * returns null until setImageMasterArrayList is called.
	 */
	private ArrayList<ImageMaster> imageMasterArrayList;

    public ArrayList<ImageMaster> getImageMasterArrayList() {
        return imageMasterArrayList;
    }

    public void setImageMasterArrayList(ArrayList<ImageMaster> imageMasterArrayList) {
        this.imageMasterArrayList = imageMasterArrayList;
    }

    public String getNotesUpdatedDate() {
        return notesUpdatedDate;
    }

    public void setNotesUpdatedDate(String notesUpdatedDate) {
        this.notesUpdatedDate = notesUpdatedDate;
    }

    public String getNotesID() {
        return notesID;
    }

    public void setNotesID(String notesID) {
        this.notesID = notesID;
    }

    public String getNotesCreatedDate() {
        return notesCreatedDate;
    }

    public void setNotesCreatedDate(String notesCreatedDate) {
        this.notesCreatedDate = notesCreatedDate;
    }

    public String getNotesMonth() {
        return notesMonth;
    }

    public void setNotesMonth(String notesMonth) {
        this.notesMonth = notesMonth;
    }

    public String getNotesYear() {
        return notesYear;
    }

    public void setNotesYear(String notesYear) {
        this.notesYear = notesYear;
    }

    public String getNotesWeek() {
        return notesWeek;
    }

    public void setNotesWeek(String notesWeek) {
        this.notesWeek = notesWeek;
    }

    public String getNotesTitle() {
        return notesTitle;
    }

    public void setNotesTitle(String notesTitle) {
        this.notesTitle = notesTitle;
    }

    public String getNotesDescription() {
        return notesDescription;
    }

    public void setNotesDescription(String notesDescription) {
        this.notesDescription = notesDescription;
    }
}
