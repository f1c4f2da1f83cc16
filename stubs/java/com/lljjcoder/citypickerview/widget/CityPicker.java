/*
 * Stand-in for liji.library.dev:citypickerview 1.x (com.lljjcoder.citypickerview.widget.CityPicker),
 * which no registry serves: a bottom popup with three wheels (province, city, district) and
 * 取消/完成. 完成 hands the listener province, city and district names and the district's area id.
 * The cities come from the server stand-in's data file cities.json (classpath /stubserver/).
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class CityPicker {
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** A province, city or district: id, name and its children (city or area). */
    static class Place {
        String id, name;
        List<Place> city, area;

        List<Place> children() {
            return city != null ? city : area;
        }
    }

    private static List<Place> provinces;
    private final Builder b;
    private final PopupWindow popup;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private OnCityItemClickListener listener;

    private CityPicker(Builder b) {
        this.b = b;
        Context c = b.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        bar.addView(button("取消", false));
        bar.addView(button("完成", true));
        root.addView(bar);
        LinearLayout row = new LinearLayout(c);
        boolean[] cyclic = {b.provinceCyclic, b.cityCyclic, b.districtCyclic};
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(c);
            wheels[i].setWrapSelectorWheel(cyclic[i]);
            wheels[i].setPadding(b.itemPadding, 0, b.itemPadding, 0);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(level + 1, null);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        fill(0, b.province);
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(b.backgroundPop));
    }

    private TextView button(String text, final boolean done) {
        TextView t = new TextView(b.context);
        t.setText(text);
        t.setTextColor(Color.parseColor(b.titleTextColor));
        // textSize sizes only the 取消 and 完成 texts here, while in the library it sizes the wheel
        // text; the platform NumberPicker keeps its own text size.
        t.setTextSize(b.textSize);
        t.setPadding(30, 20, 30, 20);
        t.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        t.setGravity(done ? Gravity.END : Gravity.START);
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener == null) {
                    return;
                }
                if (done) {
                    Place p = pick(0), c = pick(1), d = pick(2);
                    listener.onSelected(p.name, c.name, d.name, d.id);
                } else {
                    listener.onCancel();
                }
            }
        });
        return t;
    }

    private List<Place> list(int level) {
        return level == 0 ? provinces : pick(level - 1).children();
    }

    private Place pick(int level) {
        return list(level).get(wheels[level].getValue());
    }

    /** Fills a wheel and the ones below it, selecting the named entry (or the first). */
    private void fill(int level, String name) {
        for (; level < 3; level++, name = level == 1 ? b.city : b.district) {
            List<Place> places = list(level);
            String[] names = new String[places.size()];
            int selected = 0;
            for (int i = 0; i < names.length; i++) {
                names[i] = places.get(i).name;
                if (names[i].equals(name)) {
                    selected = i;
                }
            }
            wheels[level].setDisplayedValues(null);
            wheels[level].setMinValue(0);
            wheels[level].setMaxValue(names.length - 1);
            wheels[level].setDisplayedValues(names);
            wheels[level].setValue(selected);
        }
    }

    public void show() {
        View anchor = ((Activity) b.context).getWindow().getDecorView();
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private static synchronized List<Place> provinces() {
        if (provinces == null) {
            try (Reader r = new InputStreamReader(CityPicker.class.getResourceAsStream("/stubserver/cities.json"), StandardCharsets.UTF_8)) {
                provinces = new Gson().fromJson(r, new TypeToken<List<Place>>() { }.getType());
            } catch (Exception e) {
                // If cities.json is missing or cannot be parsed, build() fails here with
                // IllegalStateException. provinces then stays null, so the next build() tries to
                // load the file again.
                throw new IllegalStateException("cities.json", e);
            }
        }
        return provinces;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18, backgroundPop = 0xa0000000, itemPadding;
        private String titleTextColor = "#000000", province, city, district;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /** Wheel text colour: the platform NumberPicker keeps its own. */
        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** Rows shown per wheel: the platform NumberPicker shows three. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public CityPicker build() {
            provinces();
            return new CityPicker(this);
        }
    }
}
