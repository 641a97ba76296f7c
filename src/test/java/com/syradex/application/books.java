/*
 * Describes each of the ten reader activities as one row of parameters for the parameterised
 * tests. Each row pairs the reader with its twin, its bookmarks screen, its letter and its
 * expected toolbar title and colour, plus the file name and exact byte size for the downloaded
 * books. The same object writes that book's file by generating a small PDF in memory.
 */
package com.syradex.application;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ten readers with what each reads and starts, and the book files that the tests write: plain
 * PDFs of a given page count, padded to the exact size that the reader checks.
 */
final class books {

    /**
     * These are the page counts the title check expects: ASSET_PAGES for the bundled book and
     * FILE_PAGES for every file the tests write.
     */
    static final int ASSET_PAGES = 5;
    static final int FILE_PAGES = 9;

    final Class<? extends Activity> reader;
    final Class<? extends Activity> twin;
    final Class<? extends Activity> bookmarksScreen;
    final String letter;
    /** The book file's name in the readers' download folder; null for the bundled book a. */
    final String fileName;
    /**
     * The exact byte count the reader accepts. It is 0 for book a, which has no file.
     */
    final long size;
    final int titleRes;
    /**
     * The toolbar background a reader shows when it gets no extras; every night reader uses the
     * dark top colour.
     */
    final int colorRes;

    private books(Class<? extends Activity> reader, Class<? extends Activity> twin,
                  Class<? extends Activity> bookmarksScreen, String letter, String fileName, long size,
                  int titleRes, int colorRes) {
        this.reader = reader;
        this.twin = twin;
        this.bookmarksScreen = bookmarksScreen;
        this.letter = letter;
        this.fileName = fileName;
        this.size = size;
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    /**
     * The day and night readers of a book share its letter, file and size, so both use the same
     * file and preferences, and each names the other as its twin.
     */
    static final List<books> ALL = Arrays.asList(
            new books(mainreading.class, mainreadingnight.class, bookmarks.class, "a", null, 0,
                    R.string.app_name, R.color.colorPrimary),
            new books(mainreadingnight.class, mainreading.class, bookmarksnight.class, "a", null, 0,
                    R.string.app_name, R.color.darktop),
            new books(mainreadingdownload.class, mainreadingdownloadnight.class, bookmarksdownload.class, "b",
                    "..gAbh523cb147A", 2987499L, R.string.name_b, R.color.abehayat),
            new books(mainreadingdownloadnight.class, mainreadingdownload.class, bookmarksdownloadnight.class, "b",
                    "..gAbh523cb147A", 2987499L, R.string.name_b, R.color.darktop),
            new books(mainreadingdownloadc.class, mainreadingdownloadcnight.class, bookmarksdownloadc.class, "c",
                    "..hAbh523cb147A", 12647471L, R.string.name_c, R.color.jkp),
            new books(mainreadingdownloadcnight.class, mainreadingdownloadc.class, bookmarksdownloadcnight.class, "c",
                    "..hAbh523cb147A", 12647471L, R.string.name_c, R.color.darktop),
            new books(mainreadingdownloadd.class, mainreadingdownloaddnight.class, bookmarksdownloadd.class, "d",
                    "..iAbh523cb147A", 3805486L, R.string.name_d, R.color.basil),
            new books(mainreadingdownloaddnight.class, mainreadingdownloadd.class, bookmarksdownloaddnight.class, "d",
                    "..iAbh523cb147A", 3805486L, R.string.name_d, R.color.darktop),
            new books(mainreadingdownloade.class, mainreadingdownloadenight.class, bookmarksdownloade.class, "e",
                    "..jAbh523cb147A", 792447L, R.string.name_e, R.color.peer),
            new books(mainreadingdownloadenight.class, mainreadingdownloade.class, bookmarksdownloadenight.class, "e",
                    "..jAbh523cb147A", 792447L, R.string.name_e, R.color.darktop));

    /**
     * Each row holds the reader's simple name, which becomes the test name, followed by the
     * descriptor. downloadedOnly drops the two book-a rows, which leaves eight.
     */
    static List<Object[]> readers(boolean downloadedOnly) {
        List<Object[]> readers = new ArrayList<>();
        for (books book : ALL) {
            if (!downloadedOnly || book.fileName != null) {
                readers.add(new Object[] {book.reader.getSimpleName(), book});
            }
        }
        return readers;
    }

    int pages() {
        return fileName == null ? ASSET_PAGES : FILE_PAGES;
    }

    /**
     * Joins the external storage root, a fixed folder and the file name. The download tests rely
     * on the readers finding the file at this path.
     */
    File file() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/android/data/com.google.android.youtube/files/" + fileName);
    }

    /** Writes this book's file with the size the reader expects, or with another size. */
    void writeFile(long bytes) throws IOException {
        // mkdirs creates the folder on first use and does nothing once it exists. The page count
        // is always FILE_PAGES; only the size varies.
        file().getParentFile().mkdirs();
        Files.write(file().toPath(), pdf(FILE_PAGES, bytes));
    }

    /** A PDF of the given page count, padded with comment lines before its xref to exactly size bytes. */
    static byte[] pdf(int pages, long size) {
        StringBuilder body = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            // Page i is object 3 + 2i and its content stream is object 4 + 2i, so with 9 pages the
            // kids run 3, 5, ..., 19.
            kids.append(3 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            // Fills a blue rectangle whose width grows with the page, 20 points on page 1 and 180
            // on page 9, so each page has different content.
            String text = "0 0 1 rg 72 72 " + (20 * (i + 1)) + " 100 re f";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Contents " + (4 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        for (int i = 0; i < objects.size(); i++) {
            // Each offset is taken before its object's header. The ISO-8859-1 encoding at the end
            // maps one char to one byte, so a string length equals a byte offset.
            offsets.add(body.length());
            body.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        long padding = 0;
        String tail;
        // The startxref value includes the padding, and its digit count can change as the padding
        // changes. So the tail is rebuilt until the total equals size exactly. For example, if
        // startxref moves from 999 to 1000, the tail gains a byte, and the next pass takes that
        // byte back from the padding.
        while (true) {
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                xref.append(String.format("%010d 00000 n \n", offset));
            }
            tail = xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n"
                    + (body.length() + padding) + "\n%%EOF\n";
            long total = body.length() + padding + tail.length();
            if (total == size) break;
            padding += size - total;
        }
        StringBuilder pad = new StringBuilder((int) padding);
        char[] line = new char[80];
        Arrays.fill(line, 'x');
        line[0] = '%';
        line[79] = '\n';
        // The padding is made of whole 80-byte lines that start with % and end in a newline, then
        // single newlines for the rest; 170 bytes gives two lines and ten newlines.
        while (pad.length() + 80 <= padding) {
            pad.append(line);
        }
        while (pad.length() < padding) {
            pad.append('\n');
        }
        return (body.toString() + pad + tail).getBytes(StandardCharsets.ISO_8859_1);
    }
}
