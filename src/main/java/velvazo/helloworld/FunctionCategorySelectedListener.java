/*
 * Refills the function dialog's list whenever a category is picked in its gallery. The picked
 * position is recorded, its label is highlighted and every other label is reset. Then one row map
 * per function is built with title, text and example keys, which SimpleAdapter binds to the three
 * text views of function_listview. Position 0 lists the functions read from functions.xml. Any
 * other position lists the built-in descriptions at menuItems[position - 1].
 */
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
    /**
     * One description array per gallery category after the first, so it holds one entry fewer than
     * the gallery.
     */
    private final FunctionDescription[][] menuItems;
    private final ListView list;

    FunctionCategorySelectedListener(FunctionMenuListener menu, Resources resources, List<FunctionItem> functions, FunctionDescription menuItems[][], ListView list) {
        this.menu = menu;
        this.resources = resources;
        this.functions = functions;
        this.menuItems = menuItems;
        this.list = list;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int i, long id) {
        try {
            // The position is static so that FunctionMenuListener.saveListPosition can persist it
            // when the dialog is scrolled, cancelled or used.
            HelloWorldActivity.functionCategoryPosition = i;
            // Every gallery child must be a LinearLayout holding a gallery_textview; otherwise the
            // cast throws and the catch below ends the update.
            LinearLayout item = (LinearLayout)view;
            TextView itemText = (TextView)item.findViewById(R.id.gallery_textview);
            itemText.setBackgroundColor(resources.getColor(R.color.blue));
            itemText.setTextColor(Color.parseColor(""));
            // Reset the highlight on every other category entry
            for (int j = 0; j < parent.getChildCount(); j++) {
                LinearLayout other = (LinearLayout)parent.getChildAt(j);
                if (other != view) {
                    TextView otherText = (TextView)other.findViewById(R.id.gallery_textview);
                    otherText.setBackgroundColor(resources.getColor(R.color.white));
                    otherText.setTextColor(Color.parseColor(""));
                }
            }
            // Every row uses the three keys that the adapter below maps, in order, to
            // FunctionItemTitle, FunctionItemText and FunctionItemExample.
            ArrayList rows = new ArrayList();
            // Example: a function named "f(x,y)" with expression "x+y" gives the title "f(x,y):",
            // its remark as the text, and the example "f(x,y)=x+y".
            if (i == 0) {
                for (Iterator<FunctionItem> iterator = functions.iterator(); iterator.hasNext(); ) {
                    FunctionItem function = iterator.next();
                    HashMap row = new HashMap();
                    row.put("FunctionItemTitle", function.getName() + ":");
                    row.put("FunctionItemText", function.getRemark());
                    row.put("FunctionItemExample", function.getName() + "=" + function.getExpression());
                    rows.add(row);
                }

            }
            else {
                // Gallery position i maps to menuItems[i - 1] because position 0 is taken by the
                // functions list; for example, i = 2 shows menuItems[1].
                HelloWorldActivity.currentFunctionDescriptions = menuItems[i - 1];
                int k = 0;
                // The loop stops once k reaches the array length, so an empty category array
                // yields an empty list.
                do {
                    if (k >= HelloWorldActivity.currentFunctionDescriptions.length) {
                        break;
                    }
                    HashMap row = new HashMap();
                    row.put("FunctionItemTitle", HelloWorldActivity.currentFunctionDescriptions[k].name + ":");
                    row.put("FunctionItemText", HelloWorldActivity.currentFunctionDescriptions[k].description);
                    // The example line is the example_name string followed directly by the
                    // description's example text, with no separator added.
                    row.put("FunctionItemExample", menu.activity.getResources().getString(R.string.example_name) + HelloWorldActivity.currentFunctionDescriptions[k].example);
                    rows.add(row);
                    k++;
                } while (true);
            }
            SimpleAdapter adapter = new SimpleAdapter(menu.activity, rows, R.layout.function_listview, new String[] {
                    "FunctionItemTitle", "FunctionItemText", "FunctionItemExample"
            }, new int[] {
                    R.id.FunctionItemTitle, R.id.FunctionItemText, R.id.FunctionItemExample
            });
            list.setAdapter(adapter);
            list.setScrollbarFadingEnabled(false);
            // Scrolls back to the position saved by saveListPosition and falls back to 0 when it
            // is larger than the number of functions.xml entries.
            if (menu.restorePending) {
                int position = menu.activity.uiPrefs.getInt("functionListPosition", 0);
                // With 5 functions, for example, a saved 7 becomes 0 and a saved 3 is kept.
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
    public final void onNothingSelected(AdapterView parent) {
    }
}
