/*
 * Command handler that turns one file path into its content URI. It checks every argument is
 * non-null and requires exactly one argument, throwing IllegalArgumentException otherwise. It then
 * asks the context for the URI of that file and writes the URI's string form to the output stream.
 */
package com.daltalin.packages;

import kotlinsupport.NullChecks;

import textutil.StringEncoding;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import collectionutil.ListBuilders;

public final class ContentUri {
    public static final void get(AppContextWrapper context, String[] args, InputStream inputStream, OutputStream outputStream, OutputStream errorStream) throws IOException {
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("args", args);
        NullChecks.checkNotNullParameter("inputStream", inputStream);
        NullChecks.checkNotNullParameter("outputStream", outputStream);
        NullChecks.checkNotNullParameter("errorStream", errorStream);
        if (args.length != 1) {
            throw new IllegalArgumentException("Single file argument expected");
        }
        String uri = context.getContentUri(new File((String) ListBuilders.first(args))).toString();
        NullChecks.checkNotNullExpressionValue("toString(...)", uri);
        // Only the URI bytes are written, with no line ending, and the stream is neither flushed
        // nor closed here.
        outputStream.write(StringEncoding.toBytes(uri));
    }
}
