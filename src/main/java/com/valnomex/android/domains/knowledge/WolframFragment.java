/*
 * Renders the Wolfram results in one container, in result order: each pod adds a title row, then
 * one image per sub pod, with images fetched by the shared image loader. onCreate parses the
 * response and picks out the Wolfram part, and onCreateView builds the rows from it.
 */
package com.valnomex.android.domains.knowledge;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.knowledge.KnowledgeOutput;
import org.valnomex.service.knowledge.Pod;
import org.valnomex.service.knowledge.SubPod;
import org.valnomex.service.knowledge.WolframOutput;

public class WolframFragment extends DomainFragment {

    private KnowledgeOutput knowledgeOutput;
    private WolframOutput wolframOutput;

    private ImageLoader imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        knowledgeOutput = JsonUtils.extractPlatformResponse(getResponse(), KnowledgeOutput.class);
        wolframOutput = knowledgeOutput.getWolframOutput();

        imageLoader = ImageLoader.getInstance(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.knowledge_wolfram, null);
        LinearLayout resultsContainer = (LinearLayout) view.findViewById(R.id.knowledge_wolfram_results);

        // 15 dp is converted to pixels for this screen's density; at a density of 2.0 that is 30
        // px, truncated to int for the margin.
        float bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        // One layout params object is shared by every image; each image keeps its natural size
        // plus the bottom margin.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.setMargins(0, 0, 0, (int) bottomMargin);

        for (Pod pod : wolframOutput.getResults()) {
            // Inflated with the container as parent but not attached, so the title row gets the
            // container's layout params; addView then attaches it.
            View podTitleView = inflater.inflate(R.layout.knowledge_wolfram_pod_title, resultsContainer, false);
            TextView titleText = (TextView) podTitleView.findViewById(R.id.knowledge_wolfram_pod_title_text);
            titleText.setText(pod.getTitle());
            resultsContainer.addView(podTitleView);

            for (SubPod subPod : pod.getSubPods()) {
                ImageView imageView = new ImageView(view.getContext());
                // Lets the image view resize to keep the image's aspect ratio.
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(imageLayoutParams);
                imageLoader.display(subPod.getImage(), imageView);
                resultsContainer.addView(imageView);
            }
        }

        return view;
    }
}
