package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import unnamed.AppSettings;
import unnamed.BookLoader;

public class App extends Application {

    private static App instance;

    public static Context context;

    /** Background executor and main-thread handler shared by the app's tasks. */
    public static BookLoader bookLoader;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        bookLoader = new BookLoader();
        // the night mode chosen in settings (MainActivity.setNightMode) holds from the start of the process
        AppCompatDelegate.setDefaultNightMode(AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false) ? 2 : 1);
    }
}
