/*
 * Wraps an archive name whose numeric id ArchiveFile parses from the same string; equality and
 * hashing use the name alone, which also fixes the id, so equal instances always carry the same
 * archiveId.
 */
package com.daltalin.core;

import checks.NullChecks;

import support.ComposeErrors;

public final class AssetArchiveFile extends ArchiveFile {
    public final String asset;

    public AssetArchiveFile(String str) {
        // The superclass parses the name first, so an unparseable name throws before asset is set.
        super(str);
        NullChecks.checkParameter("asset", str);
        this.asset = str;
    }

    public String toString() {
        return ComposeErrors.appendClosing(new StringBuilder("AssetArchiveFile(asset="), this.asset, ')');
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetArchiveFile)) {
            return false;
        }
        AssetArchiveFile assetArchiveFile = (AssetArchiveFile) other;
        return NullChecks.areEqual(this.asset, assetArchiveFile.asset);
    }

    @Override
    public int hashCode() {
        return this.asset.hashCode();
    }
}
