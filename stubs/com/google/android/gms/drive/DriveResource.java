// Small working replacement for Google Drive (see Drive): files are kept in a folder of this
// machine.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;

public abstract class DriveResource {
    public interface MetadataResult extends Result {
        Metadata getMetadata();
    }

    final File file;

    DriveResource(File file) {
        this.file = file;
    }

    public DriveId getDriveId() {
        return new DriveId(file);
    }

    public PendingResult<MetadataResult> getMetadata(GoogleApiClient client) {
        DriveResult result = new DriveResult(file.exists() ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR);
        // The Metadata built here carries only the DriveId, while the Drive library's Metadata
        // also gives title, MIME type and more.
        result.metadata = new Metadata(getDriveId());
        return new PendingResult<>(result);
    }

    public PendingResult<Status> delete(GoogleApiClient client) {
        return new PendingResult<>(file.delete() ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR);
    }
}
