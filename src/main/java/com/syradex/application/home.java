/*
 * Builds a vertical column of five buttons in code, one per book in a fixed order. The chosen day
 * reader is started on top of this screen without finishing it, so this screen stays beneath the
 * reader.
 */
package com.syradex.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Start screen: one button a book, each opening that book's day reader. The readers' home button
 * and toolbar arrow finish back to it.
 */
public class home extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout books = new LinearLayout(this);
        books.setOrientation(LinearLayout.VERTICAL);
        addBook(books, R.string.app_name, mainreading.class);
        addBook(books, R.string.name_b, mainreadingdownload.class);
        addBook(books, R.string.name_c, mainreadingdownloadc.class);
        addBook(books, R.string.name_d, mainreadingdownloadd.class);
        addBook(books, R.string.name_e, mainreadingdownloade.class);
        setContentView(books);
    }

    /**
     * Takes the book's title as a string resource id, along with the reader class. The class is
     * captured final for the click listener, and every click starts a new explicit intent for it.
     */
    private void addBook(LinearLayout books, int title, final Class<?> reader) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(home.this, reader));
            }
        });
        books.addView(button);
    }
}
