/*
 * Inserts the function call the user taps in the function menu, then closes the dialog. Before
 * anything else it saves the scroll state and clears the activity's functionDialogShowing guard.
 * The gallery's current category decides the source. For category 0, a call skeleton is built from
 * the functions.xml item's name, with one comma per extra parameter. For other categories the
 * clicked description's id selects a fixed call text and cursor offset.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;

import java.util.List;

final class FunctionItemClickListener implements AdapterView.OnItemClickListener {
    final FunctionMenuListener owner;
    private final ListView list;
    private final Gallery gallery;
    private final List<FunctionItem> functions;
    /**
     * The function menu dialog, dismissed after each insertion this listener makes.
     */
    private final AlertDialog dialog;
    /**
     * The same category arrays the list rows were built from, so menuItems[j - 1][position] is the
     * clicked row's description.
     */
    private final FunctionDescription[][] menuItems;

    FunctionItemClickListener(FunctionMenuListener owner, ListView list, Gallery gallery, List<FunctionItem> functions, AlertDialog dialog, FunctionDescription menuItems[][]) {
        this.owner = owner;
        this.list = list;
        this.gallery = gallery;
        this.functions = functions;
        this.dialog = dialog;
        this.menuItems = menuItems;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Saves the category and scroll position first, so that the next time the menu opens it
        // can restore them.
        owner.saveListPosition(list);
        // Clears the guard set in FunctionMenuListener.onClick so the menu button can build a new
        // dialog.
        owner.activity.functionDialogShowing = false;
        // 0 means the list was filled from functions.xml, so position indexes the functions list
        // directly.
        int j = gallery.getSelectedItemPosition();
        if (j == 0) {
            // The list rows for category 0 were built from this same list in order, so position
            // selects the tapped function.
            FunctionItem function = functions.get(position);
            // Build "name(,,)" with one comma less than the parameter count
            String[] expressions = function.getName().split("\\(");
            // The name must contain '('. For "f(a,b,c)", splitting gives ["f", "a,b,c)"], and
            // dropping ')' and splitting on ',' gives 3 params.
            String[] params = expressions[1].replace(")", "").split(",");
            String functionString = "";
            // Adds params.length - 1 commas, so "f(a,b,c)" becomes "f(,,)". "g(x)" and "h()" each
            // yield one element and get no commas.
            for (int k = 0; k < -1 + params.length; k++) {
                functionString = functionString + ",";
            }

            functionString = expressions[0] + "(" + functionString + ")";
            // The offset is the name length plus one, the index just past '('; for "f(,,)" it is
            // 2.
            owner.activity.insertWithCursorOffset(functionString, (expressions[0].length() + 1));
            dialog.dismiss();
        }
        else {
        	// Ids that match no case fall to default, which inserts nothing and leaves the dialog
        	// open.
        	switch (menuItems[j - 1][position].id) {
            	default:
                break;
                case 0:
                	// The offset equals the length of the text up to and including '(', for
                	// example 4 for "abs(", the same rule the functions.xml branch uses.
                	owner.activity.insertWithCursorOffset("abs()", 4);
                dialog.dismiss();
                break;
                case 1:
                	owner.activity.insertWithCursorOffset("acos()", 5);
                dialog.dismiss();
                break;
                case 2:
                	owner.activity.insertWithCursorOffset("acosr()", 6);
                dialog.dismiss();
                break;
                case 3:
                	owner.activity.insertWithCursorOffset("asin()", 5);
                dialog.dismiss();
                break;
                case 4:
                	owner.activity.insertWithCursorOffset("asinr()", 6);
                dialog.dismiss();
                break;
                case 5:
                	owner.activity.insertWithCursorOffset("atan()", 5);
                dialog.dismiss();
                break;
                case 6:
                	owner.activity.insertWithCursorOffset("atanr()", 6);
                dialog.dismiss();
                break;
                case 7:
                	// For two-argument calls the offset still stops after '(', since "atan2(" is 6
                	// characters, so the first argument is typed before the comma.
                	owner.activity.insertWithCursorOffset("atan2(,)", 6);
                dialog.dismiss();
                break;
                case 8:
                	owner.activity.insertWithCursorOffset("", 5);
                dialog.dismiss();
                break;
                case 9:
                	owner.activity.insertWithCursorOffset("ceil()", 5);
                dialog.dismiss();
                break;
                case 10:
                	owner.activity.insertWithCursorOffset("cos()", 4);
                dialog.dismiss();
                break;
                case 11:
                	owner.activity.insertWithCursorOffset("cosr()", 5);
                dialog.dismiss();
                break;
                case 12:
                	owner.activity.insertWithCursorOffset("cosh()", 5);
                dialog.dismiss();
                break;
                case 13:
                	owner.activity.insertWithCursorOffset("", 4);
                dialog.dismiss();
                break;
                case 14:
                	owner.activity.insertWithCursorOffset("cotr()", 5);
                dialog.dismiss();
                break;
                case 15:
                	owner.activity.insertWithCursorOffset("", 4);
                dialog.dismiss();
                break;
                case 16:
                	owner.activity.insertWithCursorOffset("", 5);
                dialog.dismiss();
                break;
                // Case 33 sits out of numeric order; switch matching does not depend on the order
                // of the labels.
                case 33:
                	owner.activity.insertWithCursorOffset("", 2);
                dialog.dismiss();
                break;
                case 17:
                	owner.activity.insertWithCursorOffset("", 2);
                dialog.dismiss();
                break;
                case 18:
                	owner.activity.insertWithCursorOffset("exp()", 4);
                dialog.dismiss();
                break;
                case 19:
                	owner.activity.insertWithCursorOffset("expm1()", 6);
                dialog.dismiss();
                break;
                case 20:
                	// "floor(" is 6 characters, hence offset 6.
                	owner.activity.insertWithCursorOffset("floor()", 6);
                dialog.dismiss();
                break;
                case 21:
                	owner.activity.insertWithCursorOffset("", 4);
                dialog.dismiss();
                break;
                case 22:
                	owner.activity.insertWithCursorOffset("hypot(,)", 6);
                dialog.dismiss();
                break;
                case 23:
                	// "IEEEremainder(" is 14 characters, so the cursor lands inside the
                	// parentheses ahead of the comma.
                	owner.activity.insertWithCursorOffset("IEEEremainder(,)", 14);
                dialog.dismiss();
                break;
                case 24:
                	owner.activity.insertWithCursorOffset("", 4);
                dialog.dismiss();
                break;
                case 25:
                	owner.activity.insertWithCursorOffset("", 3);
                dialog.dismiss();
                break;
                case 26:
                	owner.activity.insertWithCursorOffset("", 3);
                dialog.dismiss();
                break;
                case 27:
                	// "log(" is 4 characters, so the cursor goes before the comma of the
                	// two-argument form.
                	owner.activity.insertWithCursorOffset("log(,)", 4);
                dialog.dismiss();
                break;
                case 28:
                	owner.activity.insertWithCursorOffset("log2()", 5);
                dialog.dismiss();
                break;
                case 29:
                	owner.activity.insertWithCursorOffset("", 6);
                dialog.dismiss();
                break;
                case 30:
                	owner.activity.insertWithCursorOffset("max(,)", 4);
                dialog.dismiss();
                break;
                case 31:
                	owner.activity.insertWithCursorOffset("min(,)", 4);
                dialog.dismiss();
                break;
                case 32:
                	owner.activity.insertWithCursorOffset("pow(,)", 4);
                dialog.dismiss();
                break;
                case 34:
                	owner.activity.insertWithCursorOffset("", 4);
                dialog.dismiss();
                break;
                case 35:
                	// random() takes no argument, so it goes through insertText and no cursor
                	// offset is given.
                	owner.activity.insertText("random()");
                dialog.dismiss();
                break;
                case 36:
                	owner.activity.insertWithCursorOffset("rem(,)", 4);
                dialog.dismiss();
                break;
                case 37:
                	owner.activity.insertWithCursorOffset("round()", 6);
                dialog.dismiss();
                break;
                case 38:
                	// "signum(" is 7 characters.
                	owner.activity.insertWithCursorOffset("signum()", 7);
                dialog.dismiss();
                break;
                case 39:
                	owner.activity.insertWithCursorOffset("sec()", 4);
                dialog.dismiss();
                break;
                case 40:
                	owner.activity.insertWithCursorOffset("secr()", 5);
                dialog.dismiss();
                break;
                case 41:
                	owner.activity.insertWithCursorOffset("sin()", 4);
                dialog.dismiss();
                break;
                case 42:
                	owner.activity.insertWithCursorOffset("sinr()", 5);
                dialog.dismiss();
                break;
                case 43:
                	owner.activity.insertWithCursorOffset("sinh()", 5);
                dialog.dismiss();
                break;
                case 44:
                	owner.activity.insertWithCursorOffset("sqrt()", 5);
                dialog.dismiss();
                break;
                case 45:
                	owner.activity.insertWithCursorOffset("tan()", 4);
                dialog.dismiss();
                break;
                case 46:
                	owner.activity.insertWithCursorOffset("tanr()", 5);
                dialog.dismiss();
                break;
                case 47:
                	owner.activity.insertWithCursorOffset("tanh()", 5);
                dialog.dismiss();
                break;
                case 48:
                	// "toDegrees(" and "toRadians(" are both 10 characters long.
                	owner.activity.insertWithCursorOffset("toDegrees()", 10);
                dialog.dismiss();
                break;
                case 49:
                	owner.activity.insertWithCursorOffset("toRadians()", 10);
                dialog.dismiss();
                break;
            }
        }
    }

}
