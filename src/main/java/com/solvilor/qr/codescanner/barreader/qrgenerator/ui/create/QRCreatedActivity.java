package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import app.create.ui.ClickListener;
import app.create.ui.CreateViewModel;
import app.util2.AppUtils;
import kotlin.jvm.internal.Ref;

/**
 * Shows a created code (extra "creation_object_key"): its image, its text and a favourite toggle.
 * "is_first_time_key" is true when the code was just made (save mode).
 */
public final class QRCreatedActivity extends AppCompatActivity {
    /** The views ClickListener and the ad timers reach. */
    public static final class Binding {
        public final ImageView favoriteIcon;
        public final ImageView qrImage;
        public final FrameLayout frameLayout;

        Binding(QRCreatedActivity activity) {
            favoriteIcon = activity.findViewById(R.id.iv_favorite);
            qrImage = activity.findViewById(R.id.iv_qr_image);
            frameLayout = activity.findViewById(R.id.fl_ad_container);
        }
    }

    public Binding binding;
    public CreationModel creation;
    public boolean saveMode;
    public CreateViewModel viewModel;
    public CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_created);
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        creation = (CreationModel) getIntent().getSerializableExtra("creation_object_key");
        saveMode = getIntent().getBooleanExtra("is_first_time_key", false);
        if (creation == null) {
            finish();
            return;
        }
        binding.qrImage.setImageBitmap(AppUtils.createBarcodeForModel(creation, creation.getFormattedData()));
        ((TextView) findViewById(R.id.tv_qr_text)).setText(creation.getFormattedData());
        Ref.BooleanRef isFavorite = new Ref.BooleanRef();
        isFavorite.element = creation.getIsfavorite();
        binding.favoriteIcon.setImageResource(isFavorite.element ? R.drawable.favourite_filled : R.drawable.favourite_empty);
        binding.favoriteIcon.setOnClickListener(new ClickListener(isFavorite, 0, this));
    }

    /** Timer end (ResultCountdownTimer 1): the ad slot is left as it is here. */
    public final void onShowResult() {
    }

    /** Timer end (ResultCountdownTimer, other kinds): the ad slot is left as it is here. */
    public final void onShowDefault() {
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
