/*
 * Shows the true-knowledge answer text and, when one is found, one image. onCreate parses the
 * response and fetches the shared image loader, and onCreateView fills the layout. The image is
 * the first metadata value starting with "http", scanning result objects in order and each
 * object's metadata in order.
 */
package com.valnomex.android.domains.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.knowledge.KnowledgeOutput;
import org.valnomex.service.knowledge.MetaData;
import org.valnomex.service.knowledge.ResultObject;
import org.valnomex.service.knowledge.TrueKnowledgeOutput;

public class TrueKnowledgeFragment extends DomainFragment {

    private KnowledgeOutput knowledgeOutput;
    private TrueKnowledgeOutput trueKnowledgeOutput;

    private ImageLoader imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parsed once here, so each view rebuild reuses the same part.
        knowledgeOutput = JsonUtils.extractPlatformResponse(getResponse(), KnowledgeOutput.class);
        trueKnowledgeOutput = knowledgeOutput.getTrueKnowledgeOutput();

        imageLoader = ImageLoader.getInstance(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.knowledge_true_knowledge, null);

        TextView text = (TextView) v.findViewById(R.id.knowledge_true_knowledge_result);
        text.setText(trueKnowledgeOutput.getResult());

        String imageUrl = null;
        for (ResultObject obj : trueKnowledgeOutput.getResultObjects()) {
            for (MetaData md : obj.getMetaData()) {
                // This is a prefix test only, so http and https values both match; for objects [a,
                // b] where only b's second entry is a URL, that entry wins.
                if (md.getData().startsWith("http")) {
                    imageUrl = md.getData();
                    break;
                }
            }
            // Stops the outer loop once the inner one has found a URL.
            if (imageUrl != null) {
                break;
            }
        }

        if (imageUrl != null) {
            ImageView imageView = (ImageView) v.findViewById(R.id.knowledge_true_knowledge_image);
            // The image view is made visible only here, and the loader then fills it.
            imageView.setVisibility(View.VISIBLE);
            imageLoader.display(imageUrl, imageView);
        }

        return v;
    }
}
