/*
 * Abstract support-library Fragment with no members, giving fragments a shared base.
 */
package com.selbera.coaching;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
