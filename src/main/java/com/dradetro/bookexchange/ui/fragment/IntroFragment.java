package com.dradetro.bookexchange.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.model.Intro;
import com.dradetro.reusable.ui.BaseFragment;

/**
 * One intro page: an image and a line of text, taken from the arguments.
 */
public class IntroFragment extends BaseFragment {

    private static final String IMAGE = "intro_image";
    private static final String TEXT = "intro_text";

    public static IntroFragment newInstance(Intro intro) {
        Bundle args = new Bundle();
        args.putInt(IMAGE, intro.getIntroImage());
        args.putString(TEXT, intro.getIntro());
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutID() {
        return R.layout.fragment_intro;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = (ImageView) view.findViewById(R.id.intro_image);
        TextView textView = (TextView) view.findViewById(R.id.intro_text);
        imageView.setImageResource(getArguments().getInt(IMAGE));
        textView.setText(getArguments().getString(TEXT));
    }
}
