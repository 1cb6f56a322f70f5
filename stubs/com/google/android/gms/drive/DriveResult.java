// Small working replacement for Google Drive (see Drive): files are kept in a folder of this
// machine.
// One class for every kind of result the Drive calls give.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

class DriveResult implements DriveApi.DriveContentsResult, DriveApi.MetadataBufferResult,
        DriveFolder.DriveFileResult, DriveResource.MetadataResult {
    private final Status mStatus;
    DriveContents contents;
    MetadataBuffer metadataBuffer;
    DriveFile driveFile;
    Metadata metadata;

    DriveResult(Status status) {
        mStatus = status;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    @Override
    public DriveContents getDriveContents() {
        return contents;
    }

    @Override
    public MetadataBuffer getMetadataBuffer() {
        return metadataBuffer;
    }

    @Override
    public DriveFile getDriveFile() {
        return driveFile;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }
}
