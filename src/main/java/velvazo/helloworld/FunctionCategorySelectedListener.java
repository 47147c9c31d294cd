package velvazo.helloworld;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class FunctionCategorySelectedListener implements AdapterView.OnItemSelectedListener {
    final FunctionMenuListener menu;
    private final Resources resources;
    private final List<FunctionItem> functions;
    private final FunctionDescription[][] menuItems;
    private final ListView list;

    FunctionCategorySelectedListener(FunctionMenuListener functionmenulistener, Resources resources1, List<FunctionItem> list1, FunctionDescription afunctiondescription[][], ListView listview) {
        menu = functionmenulistener;
        resources = resources1;
        functions = list1;
        menuItems = afunctiondescription;
        list = listview;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        try {
            HelloWorldActivity.functionCategoryPosition = i;
            LinearLayout linearlayout = (LinearLayout)view;
            TextView textview = (TextView)linearlayout.findViewById(R.id.gallery_textview);
            textview.setBackgroundColor(resources.getColor(R.color.blue));
            textview.setTextColor(Color.parseColor(""));
            // Reset the highlight on every other category entry
            for (int j = 0; j < adapterview.getChildCount(); j++) {
                LinearLayout linearlayout1 = (LinearLayout)adapterview.getChildAt(j);
                if (linearlayout1 != view) {
                    TextView textview1 = (TextView)linearlayout1.findViewById(R.id.gallery_textview);
                    textview1.setBackgroundColor(resources.getColor(R.color.white));
                    textview1.setTextColor(Color.parseColor(""));
                }
            }
            ArrayList arraylist = new ArrayList();
            if (i == 0) {
                for (Iterator<FunctionItem> iterator = functions.iterator(); iterator.hasNext(); ) {
                    FunctionItem functionitem = iterator.next();
                    java.util.HashMap hashmap = new HashMap();
                    hashmap.put("FunctionItemTitle", functionitem.getName() + ":");
                    hashmap.put("FunctionItemText", functionitem.getRemark());
                    hashmap.put("FunctionItemExample", functionitem.getName() + "=" + functionitem.getExpression());
                    arraylist.add(hashmap);
                }

            }
            else {
                HelloWorldActivity.currentFunctionDescriptions = menuItems[i - 1];
                int k = 0;
                do {
                    if (k >= HelloWorldActivity.currentFunctionDescriptions.length) {
                        break;
                    }
                    HashMap hashmap1 = new HashMap();
                    hashmap1.put("FunctionItemTitle", HelloWorldActivity.currentFunctionDescriptions[k].name + ":");
                    hashmap1.put("FunctionItemText", HelloWorldActivity.currentFunctionDescriptions[k].description);
                    hashmap1.put("FunctionItemExample", menu.activity.getResources().getString(R.string.example_name) + HelloWorldActivity.currentFunctionDescriptions[k].example);
                    arraylist.add(hashmap1);
                    k++;
                } while (true);
            }
            SimpleAdapter simpleadapter = new SimpleAdapter(menu.activity, arraylist, R.layout.function_listview, new String[] {
                    "FunctionItemTitle", "FunctionItemText", "FunctionItemExample"
            }, new int[] {
                    R.id.FunctionItemTitle, R.id.FunctionItemText, R.id.FunctionItemExample
            });
            list.setAdapter(simpleadapter);
            list.setScrollbarFadingEnabled(false);
            if (menu.restorePending) {
                int position = menu.activity.uiPrefs.getInt("functionListPosition", 0);
                if (functions != null && position > functions.size()) {
                    position = 0;
                }
                list.setSelection(position);
            }
            else {
                menu.restorePending = false;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
