/*
 * Holds a byte array and two string ids, named for an image and a note, and each is read and
 * replaced through a getter and a setter.
 */
package com.apps.model;

public class ImageMaster {

    /**
     * The setter and getter share the array reference rather than copying it.
     */
    private byte[] eventImage;
    private String imageId, notesId;

    public byte[] getEventImage() {
        return eventImage;
    }

    public void setEventImage(byte[] eventImage) {
        this.eventImage = eventImage;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }


}
