/*
 * Feedback screen for the last debugged request. onCreate shows the query, the template's
 * classification and entities, and the status and action kept in ValnomexDebuggerService's static
 * fields. It then wires up a component spinner plus good and bad buttons. Those listeners change
 * the shared report field and send it through session, and they read descriptionField only at
 * click time.
 */
package com.valnomex.android.debug;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.notification.NotificationHelper;
import com.valnomex.android.run.ValnomexApplication;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.service.feedback.FeedbackComponent;
import org.valnomex.service.feedback.FeedbackReport;
import org.valnomex.service.templatation.Template;

public class FeedbackActivity extends Activity {
    /**
     * Built once when the class loads, in FeedbackComponent.values() order.
     * FeedbackSpinnerListener turns the selected string back into a constant with valueOf, so each
     * toString must equal its constant's name.
     */
    private static List<String> componentNames = new ArrayList<>();
    NotificationHelper notificationHelper;
    EditText descriptionField;
    FeedbackReport report = new FeedbackReport();
    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    DebugClient session = ValnomexApplication.getDebugger();

    static {
        for (FeedbackComponent component : FeedbackComponent.values()) {
            componentNames.add(component.toString());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.feedback_activity);
        this.notificationHelper = NotificationHelper.getInstance(this);
        ((TextView) findViewById(R.id.feedback_activity_query)).setText(ValnomexDebuggerService.query);
        Template template = ValnomexDebuggerService.template;
        // Without a template, the classification and entity views keep their layout text.
        if (template != null) {
            ((TextView) findViewById(R.id.feedback_activity_classification)).setText("Domain: " + template.getDomain() + "\nSubdomain: " + template.getSubdomain());
            ((TextView) findViewById(R.id.feedback_activity_entities)).setText(StringUtils.join(template.getEntityList(), "\n"));
        }
        ((TextView) findViewById(R.id.feedback_activity_platform)).setText("Status: " + ValnomexDebuggerService.status + "\nAction: " + ValnomexDebuggerService.action);
        Spinner spinner = (Spinner) findViewById(R.id.feedback_activity_component);
        ArrayAdapter<String> componentList = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, componentNames);
        componentList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(componentList);
        spinner.setOnItemSelectedListener(new FeedbackSpinnerListener(this));
        // Assigned before the buttons get their listeners, which read it on click.
        this.descriptionField = (EditText) findViewById(R.id.feedback_activity_description);
        ((Button) findViewById(R.id.feedback_activity_good_button)).setOnClickListener(new GoodClickListener(this));
        ((Button) findViewById(R.id.feedback_activity_bad_button)).setOnClickListener(new BadClickListener(this));
    }
}
