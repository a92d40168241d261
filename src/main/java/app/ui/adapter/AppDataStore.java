package app.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

import store.BaseStore;

/**
 * Adds a list and a context to what BaseStore keeps; it has no behaviour of its own.
 */
public final class AppDataStore extends BaseStore {
    public ArrayList items;
    public Context context;

}
