/*
 * Shows a static about screen by inflating its layout and giving one text view a typeface loaded
 * from the app's assets.
 */
package com.v4.sall.sehatshaar.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.v4.sall.sehatshaar.R;

public class AboutUsFragment extends Fragment {
    TextView textView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        textView = view.findViewById(R.id.ttvv1);
        // The font file is read from assets each time the view is built; getContext() is non-null
        // here because onCreateView runs while the fragment is attached.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(),"fonts/AGCRegular.ttf");
        textView.setTypeface(customFont);
        return view;
    }






}
