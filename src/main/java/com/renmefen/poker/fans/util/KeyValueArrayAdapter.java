/*
 * An ArrayAdapter whose items pair a key with a display value: the list and drop-down views show
 * value.toString(), while callers read back the key or value by position. Pairs arrive through the
 * inherited constructors and add methods, or in bulk through setKeyValue, which zips two parallel
 * arrays. Rendering reuses ArrayAdapter's own view creation and only replaces the text, so the
 * layout or text view resource must yield a TextView.
 */
package com.renmefen.poker.fans.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class KeyValueArrayAdapter<K, V> extends ArrayAdapter<KeyValueArrayAdapter<K, V>.KeyValue> {

    public KeyValueArrayAdapter(Context context, int resource, int textViewResourceId, KeyValueArrayAdapter<K, V>.KeyValue[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public KeyValueArrayAdapter(Context context, int resource, int textViewResourceId, List<KeyValueArrayAdapter<K, V>.KeyValue> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public KeyValueArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public KeyValueArrayAdapter(Context context, int resource, KeyValueArrayAdapter<K, V>.KeyValue[] objects) {
        super(context, resource, objects);
    }

    public KeyValueArrayAdapter(Context context, int resource, List<KeyValueArrayAdapter<K, V>.KeyValue> objects) {
        super(context, resource, objects);
    }

    public KeyValueArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs ArrayAdapter to return a TextView. The text it already set from the
        // item's toString is replaced by the value's. A null value throws NullPointerException.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setText(getItem(position).value.toString());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setText(getItem(position).value.toString());
        return label;
    }

    /**
     * Lengths are checked before anything is added, so a mismatch adds no pairs. Pairs are
     * appended after the existing items, index by index: keys {1,2} with values {"a","b"} add
     * (1,"a") and then (2,"b").
     */
    public void setKeyValue(K[] keys, V[] values) {
        if (keys.length != values.length) {
            throw new RuntimeException("The length of keys and values is not in agreement.");
        }
        for (int i = 0, l = keys.length; i < l; i++) {
            add(new KeyValue(keys[i], values[i]));
        }
    }

    public V getValue(int position) {
        return getItem(position).value;
    }

    public K getKey(int position) {
        return getItem(position).key;
    }

    /**
     * An inner, non-static class, so it shares the adapter's K and V; code outside the adapter
     * creates one as adapter.new KeyValue(k, v).
     */
    public class KeyValue {
        public K key;
        public V value;

        public KeyValue(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
