/*
 * Declares a name-list getter and a call that applies an integer state to a ComponentName.
 */
package app.component;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentQuery {

    List<String> getNames();

    void setComponentState(Context context, ComponentName componentName, int state) throws ComponentException;
}
