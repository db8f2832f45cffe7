/*
 * Mutable holder that addParam and addFiles fill before GsonRequest reads it. The getters return
 * the live maps, so later changes still reach the request body.
 */
package com.symezo.gml.volley;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the server: its URL, its form parameters and the files to upload with them.
 */
public class RequestEntity {
    private final String mUrl;
    /**
     * LinkedHashMap keeps insertion order, so parts go out in the order they were added. Adding a
     * key again replaces its value but keeps its first place.
     */
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final Map<String, File> mFiles = new LinkedHashMap<>();

    public RequestEntity(String url) {
        mUrl = url;
    }

    /**
     * A null value is left out of the request.
     */
    public void addParam(String key, String value) {
        if (value != null) {
            mParams.put(key, value);
        }
    }

    public void addFiles(String key, File file) {
        // One file per key; a second file under the same key replaces the first.
        mFiles.put(key, file);
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public Map<String, File> getFiles() {
        return mFiles;
    }
}
