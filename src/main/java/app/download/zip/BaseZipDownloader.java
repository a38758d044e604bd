/*
 * Downloads a zip archive from an HTTP response body into a directory chosen by the subclass,
 * extracts it there, and emits the extracted file names through an RxJava 1 Observable.
 * downloadZip creates the directory if it is absent, streams the body into a fixed archive file
 * and closes both ends. It then calls unzip on that file. unzip resolves each entry against the
 * same directory and writes only the entries that stay inside it. Subclasses supply only
 * getDestinationPath, which is read again on each subscription.
 */
package app.download.zip;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import rx.Observable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import retrofit2.Response;

public abstract class BaseZipDownloader {

    public abstract String getDestinationPath();

    public Observable<List<String>> downloadZip(final Response<ResponseBody> response) {
        // The body runs once per subscription. An IOException ends the stream with onError instead
        // of onNext followed by onCompleted.
        Observable.OnSubscribe<List<String>> onSubscribe = action_yield -> {
            try {
                File dir = new File(getDestinationPath());
                if (!dir.exists()) {
                    // mkdir creates only the last path element. If the parent is missing, mkdir
                    // returns false and the later Okio.sink call throws an IOException, which
                    // reaches onError.
                    dir.mkdir();
                }

                File file = new File(dir.getAbsolutePath(), "/smartretail.zip");

                Sink rawSink = Okio.sink(file);
                BufferedSink bufferedSink = Okio.buffer(rawSink);
                try {
                    bufferedSink.writeAll(response.body().source());
                } finally {
                    // Closing the sink here flushes the archive to disk before unzip opens it. The
                    // response body is closed even when writeAll fails.
                    bufferedSink.close();
                    response.body().close();
                }

                List<String> unzippedFiles = unzip(file, dir.getAbsolutePath());
                action_yield.onNext(unzippedFiles);

                action_yield.onCompleted();

            } catch (IOException e) {
                e.printStackTrace();
                action_yield.onError(e);
            }
        };
        return Observable.create(onSubscribe);
    }

    /**
     * Returns the names of the files written; folder entries are made but not listed. Any
     * IOException stops the loop and is thrown to the caller.
     */
    public final List<String> unzip(File file, String path) throws IOException {

        List<String> unzippedFiles = new ArrayList<>();
        String filename;

        try (ZipFile zipFile = new ZipFile(file)) {
            Enumeration zipFileEntries = zipFile.entries();
            // The trailing separator makes the prefix check exact. With path /data/out, an entry
            // ../x resolves to /data/x and is skipped, and an entry resolving to /data/outer/x
            // also fails to match /data/out/ and is skipped.
            String destinationRoot = new File(path).getCanonicalPath() + File.separator;

            while (zipFileEntries.hasMoreElements()) {

                ZipEntry ze = (ZipEntry) zipFileEntries.nextElement();
                filename = ze.getName();

                File destinationFile = new File(path, filename);
                // skip entries that would end up outside the destination directory
                if (!destinationFile.getCanonicalPath().startsWith(destinationRoot)) {
                    continue;
                }
                if (ze.isDirectory()) {
                    destinationFile.mkdirs();
                    continue;
                }
                // This is needed when an archive lists files without separate directory entries,
                // so the parent folders exist before FileOutputStream opens the file.
                destinationFile.getParentFile().mkdirs();
                // Names are listed only for file entries that pass the containment check.
                unzippedFiles.add(filename);

                BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(ze));
                byte[] buffer = new byte[2048];
                FileOutputStream fos = new FileOutputStream(destinationFile);
                // The 2048-byte read buffer length is reused as the output buffer size. Both
                // streams are closed in finally, so a failed copy still releases the entry and
                // file handles.
                BufferedOutputStream dest = new BufferedOutputStream(fos, buffer.length);

                int size;
                try {
                    while ((size = is.read(buffer, 0, buffer.length)) != -1) {
                        dest.write(buffer, 0, size);
                    }
                    dest.flush();
                } finally {
                    dest.close();
                    is.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return unzippedFiles;
    }
}
