package com.cylabex.acts.sectiondetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.TabPagerAdapter;
import com.cylabex.acts.data.Act;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;
import com.cylabex.acts.sections.SectionsLoader;

import java.util.ArrayList;
import java.util.List;

public class ActivitySectionDetailsWithVP extends ActivitySectionDetails implements LoaderManager.LoaderCallbacks<Act> {
    List<Section> sections = new ArrayList<>();
    ViewPager viewPager;

    public static Intent newIntent(Context context, Section section, Bundle bundle) {
        Intent intent = new Intent(context, ActivitySectionDetailsWithVP.class);
        intent.putExtra("section", section);
        intent.putExtra("args", bundle);
        return intent;
    }

    @Override
    int getLayout() {
        return R.layout.activity_section_details_vp;
    }

    @Override
    void showContent() {
        viewPager = (ViewPager) findViewById(R.id.vpSections);
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Act> onCreateLoader(int id, Bundle bundle) {
        Bundle args = getIntent().getBundleExtra("args");
        DataManager dataManager = RepositoryFactory.createRepository(this);
        if (args != null && "bookmarks".equals(args.getString("filter"))) {
            return new SectionsLoader(this, dataManager, true);
        } else if (args != null && args.containsKey("chapter")) {
            return new SectionsLoader(this, dataManager, (Chapter) args.getParcelable("chapter"), args.getInt("section_code"));
        } else if (args != null && args.containsKey("section_code")) {
            return new SectionsLoader(this, dataManager, args.getInt("section_code"));
        } else {
            return new SectionsLoader(this, dataManager, Integer.parseInt(ActUtils.getActCode()));
        }
    }

    @Override
    public void onLoadFinished(Loader<Act> loader, Act act) {
        // the pages are built from the first load; a reload after a bookmark or note changes leaves them as they are
        if (viewPager.getAdapter() != null)
            return;
        if (act != null && act.getSections() != null)
            sections.addAll(act.getSections());
        if (!sections.contains(section))
            sections.add(0, section);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < sections.size(); i++) {
            Section next = i + 1 < sections.size() ? sections.get(i + 1) : null;
            adapter.addFragment(SectionDetailsFragment.newInstanceWithNext(sections.get(i), next), sections.get(i).getTitle());
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new SectionPageListener(this));
        viewPager.setCurrentItem(sections.indexOf(section));
    }

    @Override
    public void onLoaderReset(Loader<Act> loader) {
    }

    @Override
    public void onSectionChanged(Section section) {
        // pages next to the shown one load too; the title follows the selected page (SectionPageListener)
    }
}
