// Small working replacement for Google Drive (see Drive): files are kept in a folder of this
// machine.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores new contents and finds files at once by walking the MIME type folders on disk. Google
 * Drive keeps files that share a title apart; here a second file with the same title and type
 * overwrites the first.
 */
public class DriveFolder extends DriveResource {
    public interface DriveFileResult extends Result {
        DriveFile getDriveFile();
    }

    DriveFolder(File file) {
        super(file);
    }

    /** Moves the contents to <folder>/<MIME type>/<title>; a change set is required. */
    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet,
            DriveContents contents) {
        if (changeSet == null) {
            throw new IllegalArgumentException("a new file needs a change set");
        }
        File target = new File(new File(file, changeSet.mimeType), changeSet.title);
        DriveResult result = new DriveResult(Status.RESULT_SUCCESS);
        try {
            target.getParentFile().mkdirs();
            Files.move(contents.file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            result.driveFile = new DriveFile(target);
        } catch (IOException e) {
            result = new DriveResult(Status.RESULT_INTERNAL_ERROR);
        }
        return new PendingResult<>(result);
    }

    /** The folder's files whose title and MIME type pass the query. */
    public PendingResult<DriveApi.MetadataBufferResult> queryChildren(GoogleApiClient client, Query query) {
        List<Metadata> found = new ArrayList<>();
        for (File type : listFiles(file)) {
            for (File subtype : listFiles(type)) {
                for (File child : listFiles(subtype)) {
                    if (query.matches(child.getName(), type.getName() + "/" + subtype.getName())) {
                        found.add(new Metadata(new DriveId(child)));
                    }
                }
            }
        }
        DriveResult result = new DriveResult(Status.RESULT_SUCCESS);
        result.metadataBuffer = new MetadataBuffer(found);
        return new PendingResult<>(result);
    }

    private static File[] listFiles(File folder) {
        File[] files = folder.listFiles();
        return files == null ? new File[0] : files;
    }
}
