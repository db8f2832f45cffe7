/*
 * A Volley request that always POSTs to the entity's URL and turns the reply body into an instance
 * of clazz. With no files, the body is left to Volley's form encoding of getParams. With files,
 * the whole multipart body is built in memory here: parameters first, then files, each in the
 * entity's insertion order. A reply that can't be decoded or parsed becomes a ParseError, so it
 * reaches the error listener.
 */
package com.symezo.gml.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Map;

/**
 * POSTs a RequestEntity and parses the reply into clazz with Gson. The parameters go as a form,
 * or, when the entity has files, as multipart/form-data with the files as file parts.
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Field names are the JSON keys as written (ID, px, sms), so no naming policy.
     */
    private static final Gson DEFAULT_GSON = new Gson();
    /**
     * Fixed separator between parts; it must not appear inside any value or file.
     */
    private static final String BOUNDARY = "----GmlFormBoundary7MA4YWxkTrZu0gW";

    private final RequestEntity mEntity;
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;

    public GsonRequest(RequestEntity entity, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // The URL is fixed at construction. Later changes to the entity's params or files still
        // count until the body is built.
        super(Method.POST, entity.getUrl(), errorListener);
        mEntity = entity;
        mClazz = clazz;
        mListener = listener;
    }

    /**
     * The Gson that parses the replies; SharedUtil stores beans with it too.
     */
    public static Gson getDefaultGson() {
        return DEFAULT_GSON;
    }

    @Override
    protected Map<String, String> getParams() {
        return mEntity.getParams();
    }

    @Override
    public String getBodyContentType() {
        if (mEntity.getFiles().isEmpty()) {
            // Volley's default form content type, which matches the body super.getBody encodes
            // from getParams.
            return super.getBodyContentType();
        }
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (mEntity.getFiles().isEmpty()) {
            return super.getBody();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> param : mEntity.getParams().entrySet()) {
                writePartHeader(out, "name=\"" + param.getKey() + "\"", null);
                // Values are never null here, because RequestEntity.addParam skips nulls.
                out.write(param.getValue().getBytes("UTF-8"));
                out.write("\r\n".getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> file : mEntity.getFiles().entrySet()) {
                String name = file.getValue().getName();
                // Guessed from the file's extension: "a.jpg" gives image/jpeg, and an unknown
                // extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(name);
                writePartHeader(out, "name=\"" + file.getKey() + "\"; filename=\"" + name + "\"",
                        type != null ? type : "application/octet-stream");
                // Each file is read whole into memory, so the body grows by the size of every
                // file.
                out.write(Files.readAllBytes(file.getValue().toPath()));
                out.write("\r\n".getBytes("UTF-8"));
            }
            // The closing boundary ends with two extra dashes, which marks the last part.
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            // An unreadable file fails the request, which then reports as an error.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void writePartHeader(ByteArrayOutputStream out, String disposition, String type)
            throws IOException {
        // Example: key "sms" with value "1" writes "--" plus the boundary, then
        // "Content-Disposition: form-data; name=\"sms\"", a blank line, then "1". The Content-Type
        // line appears only for files.
        String header = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; " + disposition
                + "\r\n" + (type != null ? "Content-Type: " + type + "\r\n" : "") + "\r\n";
        out.write(header.getBytes("UTF-8"));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or UTF-8 when the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The null cache entry keeps the reply out of Volley's cache, in line with
            // setShouldCache(false) in RequestBuilder.
            return Response.success(DEFAULT_GSON.fromJson(json, mClazz), null);
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Called only after a successful parse; failures go to the error listener instead.
        mListener.onResponse(response);
    }
}
