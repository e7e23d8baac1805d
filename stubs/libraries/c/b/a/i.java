// Stand-in for a rate-this-app dialog library (not served by the registries here): a small working replacement.
// It counts the app's starts and asks on start w only: a rating at or above x opens the store URL e,
// a lower one asks for a line of feedback and hands it to t.
package c.b.a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class i extends Dialog
{
    private final a_2 builder;

    public i(Context context, a_2 builder)
    {
        super(context);
        this.builder = builder;
    }

    @Override
    public void show()
    {
        SharedPreferences prefs = getContext().getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
        int starts = prefs.getInt("starts", 0) + 1;
        prefs.edit().putInt("starts", starts).apply();
        if (starts != builder.w)
        {
            return;
        }
        Context context = getContext();
        TextView title = new TextView(context);
        title.setText("How would you rate this app?");
        RatingBar rating = new RatingBar(context);
        rating.setNumStars(5);
        rating.setStepSize(1);
        EditText feedback = new EditText(context);
        feedback.setHint("What could be better?");
        feedback.setVisibility(View.GONE);
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setVisibility(View.GONE);
        rating.setOnRatingBarChangeListener((bar, stars, fromUser) ->
        {
            if (stars >= builder.x)
            {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.e)));
                dismiss();
            }
            else
            {
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(v ->
        {
            builder.t.a(feedback.getText().toString());
            dismiss();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(rating, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(feedback);
        layout.addView(submit);
        setContentView(layout);
        super.show();
    }

    public static class a_2
    {
        public final Context a;
        public String e;
        public a_3 t;
        public int w;
        public float x;

        public a_2(Context context)
        {
            a = context;
        }

        // Told the feedback of a rating below x
        public interface a_3
        {
            void a(String feedback);
        }
    }
}
