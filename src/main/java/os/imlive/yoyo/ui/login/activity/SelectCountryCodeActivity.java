/*
 * Lists the country dial codes from a string-array resource, lets the user search or jump by
 * letter, and returns the chosen entry to the caller as the "country" extra. loadData runs
 * InitDataTask. In the background it parses each entry into a CountryCodeInfo, groups the entries
 * by initial and records where each group starts. onPostExecute then builds CountryAdapter and
 * reveals the search header and the letter bar. With an empty search the adapter shows the groups
 * under letter headers; typing switches it to a flat filtered list. getSectionForPosition and
 * getPositionForSection convert between row positions and groups using the recorded start offsets.
 */
package os.imlive.yoyo.ui.login.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.CountryCodeInfo;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.MyEditText;
import os.imlive.yoyo.ui.widget.MyLetterListView;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.util.PinYinUtil;
import os.imlive.yoyo.util.SoftInputUtil;

public class SelectCountryCodeActivity extends BaseActivity {

    @BindView(R.id.list_view)
    public ListView listView;
    @BindView(R.id.country_letter)
    public MyLetterListView countryLetter;

    public String[] country;
    /**
     * Group keys in the order each was first met while parsing. Index i here is section i,
     * matching countryPosition.
     */
    public List<String> firstName = new ArrayList<>();
    public List<CountryCodeInfo> countryCodeInfos = new ArrayList<>();
    /**
     * Rows per group. "*" holds the first three entries and "#" holds entries without a usable
     * Latin initial.
     */
    public Map<String, List<CountryCodeInfo>> countryGroupByFirstName = new HashMap<>();
    /**
     * Group key to its first row, used by the letter bar.
     */
    public Map<String, Integer> countryFirstNamePosition = new HashMap<>();
    /**
     * First row of each section, in ascending order; for example, groups of 3 and 4 rows give 0
     * and 3. getSectionForPosition binary-searches this list.
     */
    public List<Integer> countryPosition = new ArrayList<>();
    public CountryAdapter countryAdapter;
    public View head;
    public MyEditText searchEditText;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        country = getResources().getStringArray(R.array.country_codes);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_country_code;
    }

    @Override
    public void initViews() {

        head = LayoutInflater.from(this).inflate(R.layout.include_select_country_head, null);
        searchEditText = head.findViewById(R.id.search_et);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                searchEditText.setEditTextDrawable();

                if (searchEditText.getText().length() > 0) {
                    // Any non-empty query switches to flat mode, where rows have no letter header.
                    countryAdapter.setAll(true);
                    // Digits only: keep the entries whose dial code contains the query, so "4"
                    // matches both 44 and 49.
                    if (NumberFormater.isNumeric(searchEditText.getText().toString())) {
                        List<CountryCodeInfo> infos = new ArrayList<>();
                        for (CountryCodeInfo countryCodeInfo : countryCodeInfos) {
                            if (countryCodeInfo.getCountryCode().contains(searchEditText.getText().toString())) {
                                infos.add(countryCodeInfo);
                            }
                        }
                        countryAdapter.setCountryCodeInfos(infos);
                        countryAdapter.notifyDataSetChanged();
                    } else if (searchEditText.getText().toString().matches("^[a-z,A-Z].*$")) {
                        String first = searchEditText.getText().toString().substring(0, 1).toUpperCase();
                        List<CountryCodeInfo> countryCodeInfos = countryGroupByFirstName.get(first);
                        if (null == countryCodeInfos) {
                            countryCodeInfos = new ArrayList<>();
                        } else {
                            // Copy so the grouped lists used by the sectioned view stay unchanged
                            countryCodeInfos = new ArrayList<>(countryCodeInfos);
                        }
                        // A lone lowercase a, x or z puts the third, second or first parsed entry
                        // on top. Those three belong only to the "*" group, so no letter group
                        // contains them.
                        if (searchEditText.getText().toString().equals("a")) {
                            countryCodeInfos.add(0, SelectCountryCodeActivity.this.countryCodeInfos.get(2));
                        }
                        if (searchEditText.getText().toString().equals("x")) {
                            countryCodeInfos.add(0, SelectCountryCodeActivity.this.countryCodeInfos.get(1));
                        }
                        if (searchEditText.getText().toString().equals("z")) {
                            countryCodeInfos.add(0, SelectCountryCodeActivity.this.countryCodeInfos.get(0));
                        }
                        countryAdapter.setCountryCodeInfos(countryCodeInfos);
                        countryAdapter.notifyDataSetChanged();

                    } else {

                        // Any other query is matched against the full display name.
                        List<CountryCodeInfo> infos = new ArrayList<>();
                        for (CountryCodeInfo countryCodeInfo : countryCodeInfos) {
                            if (countryCodeInfo.getTotalName().contains(searchEditText.getText().toString())) {
                                infos.add(countryCodeInfo);
                            }
                        }
                        countryAdapter.setCountryCodeInfos(infos);
                        countryAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Clearing the query restores the full list and sectioned mode.
                    countryAdapter.setAll(false);
                    countryAdapter.setCountryCodeInfos(countryCodeInfos);
                    countryAdapter.notifyDataSetChanged();
                }
            }
        });

        // Hides the keyboard on any touch; returning false lets the list keep scrolling.
        listView.setOnTouchListener((v, event) -> {
            SoftInputUtil.hide(SelectCountryCodeActivity.this, searchEditText);
            return false;
        });

        countryLetter.setOnTouchingLetterChangedListener(s -> {
            if (null != countryFirstNamePosition && null != countryFirstNamePosition.get(s)) {
                // ListView positions include the search header, so the header count is added to
                // the section's first row.
                listView.setSelection(countryFirstNamePosition.get(s) + listView.getHeaderViewsCount());
            }
        });

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The entry is read from the row's tag rather than looked up by position, which keeps
            // it right with the header row and with filtered lists.
            if (null != view.getTag(R.string.app_name)) {
                backAction((CountryCodeInfo) view.getTag(R.string.app_name));
            }

        });

        // Kept hidden until InitDataTask finishes, because the watcher, the letter listener and
        // the adapter all need its results.
        head.setVisibility(View.GONE);
        countryLetter.setVisibility(View.GONE);
        // Added as not selectable, so taps on the search header are not item clicks.
        listView.addHeaderView(head, null, false);
    }

    @Override
    public void loadData() {

        InitDataTask task = new InitDataTask();
        task.execute();
    }

    public class InitDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // Runs off the main thread and writes the shared lists and maps; the views that read
            // them stay hidden until onPostExecute.
            int length = country.length;

            for (int i = 0; i < length; i++) {
                CountryCodeInfo countryCodeInfo = new CountryCodeInfo();
                countryCodeInfo.setTotalName(country[i]);
                countryCodeInfo.setPingYin(PinYinUtil.getStringPinYin(country[i]));
                // The dial code is the text after the last '+', so "Name +123" gives "123"; an
                // entry with no '+' is used whole.
                countryCodeInfo
                        .setCountryCode(country[i].substring(country[i].lastIndexOf("+") + 1, country[i].length()));

                if (!TextUtils.isEmpty(countryCodeInfo.getPingYin())) {
                    // The initial comes from the pinyin spelling, upper-cased, and stays unset
                    // when the pinyin is empty.
                    countryCodeInfo.setFirstName(countryCodeInfo.getPingYin().substring(0, 1).toUpperCase());
                }
                countryCodeInfos.add(countryCodeInfo);

                // The first three entries form the "*" group whatever their names.
                if (i < 3) {
                    if (firstName.contains("*")) {
                        countryGroupByFirstName.get("*").add(countryCodeInfo);
                    } else {
                        firstName.add("*");
                        List<CountryCodeInfo> temp = new ArrayList<>();
                        temp.add(countryCodeInfo);
                        countryGroupByFirstName.put("*", temp);
                    }
                } else if (TextUtils.isEmpty(countryCodeInfo.getFirstName()) || !countryCodeInfo.getFirstName()
                        .matches("^[a-z,A-Z].*$")) {
                    if (firstName.contains("#")) {
                        countryGroupByFirstName.get("#").add(countryCodeInfo);
                    } else {
                        firstName.add("#");
                        List<CountryCodeInfo> temp = new ArrayList<>();
                        temp.add(countryCodeInfo);
                        countryGroupByFirstName.put("#", temp);
                    }
                } else {
                    if (firstName.contains(countryCodeInfo.getFirstName())) {
                        countryGroupByFirstName.get(countryCodeInfo.getFirstName()).add(countryCodeInfo);
                    } else {
                        firstName.add(countryCodeInfo.getFirstName());
                        List<CountryCodeInfo> temp = new ArrayList<>();
                        temp.add(countryCodeInfo);
                        countryGroupByFirstName.put(countryCodeInfo.getFirstName(), temp);
                    }
                }
            }

            // Initialize the position index
            int index = 0;
            // Each group starts at the running total of the sizes of the groups before it.
            for (int i = 0; i < firstName.size(); i++) {
                countryFirstNamePosition.put(firstName.get(i), index);
                countryPosition.add(index);
                List<CountryCodeInfo> temp = countryGroupByFirstName.get(firstName.get(i));
                index += temp.size();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            head.setVisibility(View.VISIBLE);
            countryLetter.setVisibility(View.VISIBLE);
            // The adapter starts in sectioned mode over the full list.
            countryAdapter = new CountryAdapter(countryCodeInfos);
            listView.setAdapter(countryAdapter);
        }
    }


    public class CountryAdapter extends BaseAdapter {
        public LayoutInflater mLayoutInflater;
        public List<CountryCodeInfo> countryCodeInfos;
        public boolean all;

        public CountryAdapter(List<CountryCodeInfo> countryCodeInfos) {
            this.countryCodeInfos = countryCodeInfos;
            mLayoutInflater = LayoutInflater.from(SelectCountryCodeActivity.this);
        }


        @Override
        public int getCount() {
            return countryCodeInfos.size();
        }

        public List<CountryCodeInfo> getCountryCodeInfos() {
            return countryCodeInfos;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.list_item_country, null);
                holder = new ViewHolder();
                holder.first_name_ll = convertView.findViewById(R.id.first_name_ll);
                holder.first_name_tv = convertView.findViewById(R.id.first_name_tv);
                holder.detail_name_tv = convertView.findViewById(R.id.detail_name_tv);
                holder.line_view = convertView.findViewById(R.id.line_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CountryCodeInfo countryCodeInfo;
            // Flat mode reads rows straight from the current, possibly filtered, list.
            if (all) {
                countryCodeInfo = countryCodeInfos.get(position);
                holder.first_name_ll.setVisibility(View.GONE);

            } else {
                // Sectioned mode finds the row's group and then its offset inside that group. With
                // starts 0, 3 and 7, row 5 is item 2 of group 1.
                int sectionIndex = getSectionForPosition(position);
                countryCodeInfo = countryGroupByFirstName.get(firstName.get(sectionIndex))
                        .get(position - getPositionForSection(sectionIndex));
                // The header letter appears only on a group's first row, and never for "*".
                if (getPositionForSection(sectionIndex) == position && !firstName.get(sectionIndex).equals("*")) {
                    holder.first_name_ll.setVisibility(View.VISIBLE);
                    holder.first_name_tv.setText(firstName.get(sectionIndex));
                } else {
                    holder.first_name_ll.setVisibility(View.GONE);
                }
            }


            // No divider under the first or last row, nor in sectioned mode under a row that is
            // followed by the start of a lettered group, whose header already separates them.
            if (position == 0 || position >= countryCodeInfos.size() - 1) {
                holder.line_view.setVisibility(View.GONE);
            } else {
                int sectionIndex = getSectionForPosition(position + 1);
                if (!all && getPositionForSection(sectionIndex) == position + 1 && !firstName.get(sectionIndex).equals("*")) {
                    holder.line_view.setVisibility(View.GONE);
                } else {
                    holder.line_view.setVisibility(View.VISIBLE);
                }
            }

            holder.detail_name_tv.setText(countryCodeInfo.getTotalName());
            // Stored so the item click listener can get the entry back.
            convertView.setTag(R.string.app_name, countryCodeInfo);
            return convertView;
        }

        public boolean isAll() {
            return all;
        }

        public void setAll(boolean all) {
            this.all = all;
        }

        public void setCountryCodeInfos(List<CountryCodeInfo> countryCodeInfos) {
            this.countryCodeInfos = countryCodeInfos;
        }
    }

    /**
     * Returns -1 for sections out of range.
     */
    public int getPositionForSection(int section) {
        if (section < 0 || section >= firstName.size()) {
            return -1;
        }
        return countryPosition.get(section);
    }


    /**
     * Returns the section that contains position, or -1 when position is out of range.
     * Arrays.binarySearch gives the index on an exact match with a start; otherwise it returns
     * -(insertion point)-1, so -index-2 is the group before the insertion point. With starts 0, 3
     * and 7, position 5 has insertion point 2 and result -3, giving section 1.
     */
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= countryCodeInfos.size()) {
            return -1;
        }
        Object[] objects = countryPosition.toArray();
        int index = Arrays.binarySearch(objects, position);

        return index < 0 ? -index - 2 : index;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back closes the screen without setting a result, so the caller gets RESULT_CANCELED.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backAction(null);
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Only a chosen entry produces RESULT_OK with that entry as the "country" extra; the screen
     * closes either way.
     */
    private void backAction(CountryCodeInfo countryCodeInfo) {
        if (null != countryCodeInfo) {
            Intent intent = new Intent();
            intent.putExtra("country", countryCodeInfo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
    public static final class ViewHolder {
        public LinearLayout first_name_ll;
        public TextView first_name_tv;
        public TextView detail_name_tv;
        public LinearLayout line_view;

    }

    @OnClick
    public void onViewClicked() {
        finish();
    }
}
