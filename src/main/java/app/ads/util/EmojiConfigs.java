/*
 * Finds a system-app content provider for the emoji font load action and wraps a font request for
 * it in an EmojiCompatHolder. It also reads the platform emoji consistency set by reflection, and
 * locates emoji metadata in a mapped font file by walking its table directory and then its meta
 * table. The static methods share no state and need no call order.
 */
package app.ads.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import checks.Require;
import emoji.ApiLevel28Factory;
import emoji.EmojiCompatHolder;
import emoji.EmojiLoader;
import emoji.LegacyFactory;
import metadata.MetadataHeader;
import providers.FontProviderFactory;
import readers.ByteBufferReader;
import support.EmojiFontRequest;

/**
 * Builds the emoji font configuration from a font provider installed as a system app,
 * and reads emoji metadata from font files.
 */
public abstract class EmojiConfigs {

    /**
     * Creates the emoji font configuration from the first system font provider.
     *
     * @param context context used to query the package manager
     * @return the configuration, or null if no provider is found
     */
    public static EmojiCompatHolder createDefaultConfig(Context context) {
        // API 28 and later get ApiLevel28Factory, earlier levels LegacyFactory; the factory is
        // only used to fetch the provider package's signing signatures.
        final FontProviderFactory providerFactory;
        if (Build.VERSION.SDK_INT >= 28) {
            providerFactory = new ApiLevel28Factory(4);
        } else {
            providerFactory = new LegacyFactory(4);
        }

        final PackageManager pm = context.getPackageManager();
        Require.nonNull(pm, "Package manager required to locate emoji font provider");

        final Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // With flags 0, this lists every content provider that resolves the LOAD_EMOJI_FONT
        // action, in the order the package manager returns them.
        final List<ResolveInfo> resolveInfos = pm.queryIntentContentProviders(fontProviderIntent, 0);

        ProviderInfo providerInfo = null;
        final Iterator<ResolveInfo> iterator = resolveInfos.iterator();
        // Stops at the first provider whose application has FLAG_SYSTEM; entries lacking
        // providerInfo or applicationInfo are passed over, so a non-system provider is never
        // chosen.
        while (iterator.hasNext() && providerInfo == null) {
            final ResolveInfo resolveInfo = iterator.next();
            final ProviderInfo currentProviderInfo = resolveInfo.providerInfo;
            if (currentProviderInfo == null) {
                continue;
            }

            final ApplicationInfo applicationInfo = currentProviderInfo.applicationInfo;
            final boolean isSystemApp = applicationInfo != null
                    && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
            if (isSystemApp) {
                providerInfo = currentProviderInfo;
            }
        }

        EmojiFontRequest request = null;
        if (null != providerInfo) {
            try {
                final String providerAuthority = providerInfo.authority;
                final String providerPackage = providerInfo.packageName;
                // Each signature becomes a byte array, and the list is wrapped as a single group,
                // so the request carries one certificate set.
                final Signature[] signatures = providerFactory.getSigningSignatures(pm, providerInfo.packageName);
                final List<byte[]> signaturesByte = new ArrayList<>();
                for (final Signature signature : signatures) {
                    signaturesByte.add(signature.toByteArray());
                }
                final List<List<byte[]>> signatureList = Collections.singletonList(signaturesByte);

                request = new EmojiFontRequest(providerAuthority, providerPackage,
                        "emojicompat-emoji-font", signatureList);
            } catch (PackageManager.NameNotFoundException e) {
                // The exception is logged at wtf level and request stays null, so the method
                // returns null, as it does when no system provider was found.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        return null != request ? new EmojiCompatHolder(new EmojiLoader(context, request)) : null;
    }

    @SuppressWarnings("unchecked")
    public static Set getEmojiConsistencySet() {
        try {
            // Any failure, such as a missing class or method, lands in the catch below and yields
            // an empty set.
            final Class clazz = Class.forName("android.text.EmojiConsistency");
            final Object result = clazz.getMethod("getEmojiConsistencySet").invoke(null);
            if (null == result) {
                return Collections.emptySet();
            }

            if (!(result instanceof Set)) {
                return Collections.emptySet();
            }

            // Verify the items in the set are int arrays.
            final Set set = (Set) result;
            // A single non-int[] element drops the whole set; an empty platform set passes and is
            // returned as is.
            for (Object item : set) {
                if (!(item instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable t) {
            return Collections.emptySet();
        }
    }

    public static MetadataHeader readMetadata(MappedByteBuffer buffer) throws IOException {
        // The structure and the names comes from TrueType and OpenType specs.
        final ByteBuffer mirrored = buffer.duplicate();
        // The reader wraps the duplicate, so its reads and skips move only the copy's position,
        // not the caller's buffer.
        final ByteBufferReader reader = new ByteBufferReader(mirrored);

        // skip version.
        reader.skip(4);
        // Masking reads the count as unsigned, so a stored 0xFFFF gives 65535, not -1, which the
        // check below rejects.
        final int numTables = ((ByteBuffer) reader.buffer).getShort() & 0xffff; // numTables

        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }

        // skip searchRange, entrySelector, rangeShift.
        reader.skip(3 * 2);

        // tag, offset, length
        long metaEntry = -1L;
        // Each record is 16 bytes, tag, checksum, offset and length; only the first meta tag's
        // absolute offset is kept.
        for (int i = 0; i < numTables; i++) {
            final int tag = ((ByteBuffer) reader.buffer).getInt();
            reader.skip(4);  // Skip checksum.
            final long offset = reader.readUnsignedInt();
            reader.skip(4);  // Skip length.

            // 0x6d657461 is tag for 'meta' table.
            if (0x6D657461 == tag) {
                metaEntry = offset;
                break;
            }
        }
        if (-1 != metaEntry) {
            // Skips from just past the matching record to the meta table; e.g. a match in the
            // third record leaves position 12 + 3*16 = 60, so offset 400 skips 340 bytes.
            reader.skip((int) (metaEntry - ((ByteBuffer) reader.buffer).position()));  // Move to meta table

            // Skip the 12-byte table header.
            reader.skip(3 * 4);

            final long numEntries = reader.readUnsignedInt();
            long offset = -1L;
            // Each data map is 12 bytes, tag, offset and length, with the offset counted from the
            // meta table's start, hence metaEntry + dataOffset.
            for (int i = 0; i < numEntries; i++) {
                final int tag = ((ByteBuffer) reader.buffer).getInt();
                final long dataOffset = reader.readUnsignedInt();
                reader.readUnsignedInt();  // Skip length.

                // 'Emji' and 'emji' tags mark the emoji metadata.
                if (0x456D6A69 == tag || 0x656D6A69 == tag) {
                    offset = metaEntry + dataOffset;
                    break;
                }
            }
            if (offset != -1L) {
                ((Buffer) mirrored).position((int) offset);
                final MetadataHeader metadata = new MetadataHeader();
                // Header fields above are read big-endian; the metadata is read little-endian, and
                // the buffer keeps that order in the returned header.
                mirrored.order(ByteOrder.LITTLE_ENDIAN);
                // The first int is the offset of the root table.
                final int rootOffset = mirrored.getInt(mirrored.position());
                // The root offset is read without moving position and counts from there; e.g.
                // position 1000 and rootOffset 12 give a table at 1012.
                final int tablePosition = mirrored.position() + rootOffset;
                metadata.buffer = mirrored;
                metadata.position = tablePosition;
                // A stored value of 8 at 1012 puts vtableStart at 1004, whose first short is the
                // vtable size.
                metadata.vtableStart = tablePosition - mirrored.getInt(tablePosition);
                metadata.vtableSize = metadata.buffer.getShort(metadata.vtableStart);
                return metadata;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
