/*
 * Inflates the drawer's list and binds its labels, then sets a tap handler that reports the
 * position and closes the drawer. setUp ties an ActionBarDrawerToggle to the activity's toolbar,
 * so the toolbar icon opens the drawer and reflects its state. setUp and setDrawerListener must
 * both run before the first tap. The handler uses the drawer layout and container that setUp
 * assigns, and it calls the listener directly.
 */
package com.apps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.apps.mydairy.R;

/**
 * The drawer of sliding_drawer_layout. Its entries are the array nav_drawer_labels; a tap hands
 * the position to the listener and closes the drawer.
 */
public class FragmentDrawer extends Fragment {

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ListView drawerList = layout.findViewById(R.id.drawerList);
        String[] titles = getResources().getStringArray(R.array.nav_drawer_labels);
        drawerList.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.nav_drawer_row, R.id.title, titles));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is told first, and only then is the drawer closed.
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(containerView);
            }
        });
        return layout;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        // fragmentId names the drawer's own view in the activity. closeDrawer uses that view to
        // know which drawer to close.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState is posted so it runs after the layout has settled its open or closed state,
        // which makes the toolbar icon match the drawer.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }

    /**
     * The position passed on is the index of the tapped label in nav_drawer_labels.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
