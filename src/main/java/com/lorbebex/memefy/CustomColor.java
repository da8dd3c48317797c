/*
 * Lets the user adjust a text color's alpha, red, green and blue channels and its size with five
 * seek bars, and returns the result to the caller. onCreate reads a MemeText from the launching
 * intent and splits its packed color into four 0–255 channel values. Each channel is scaled to a
 * 0–100 bar position, and the size is put on its bar unchanged. The channel listeners scale
 * progress back to 0–255 and route it through changeColor, which updates the shared channel fields
 * and repaints the preview text. selectColor sends the five fields back with RESULT_OK.
 */
package com.lorbebex.memefy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class CustomColor extends AppCompatActivity {
    final String CHANGE_COLOR = "Changing Color to";
    /**
     * Channels hold 0–255 values and the size holds raw bar progress; onCreate, the listeners,
     * changeColor and selectColor all read and write these fields.
     */
    int aInt, redInt, greenInt, blueInt, sizeIntCurrent;
    TextView showColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_color);

        // Referencing the 5 Seekbars
        SeekBar skbRed = findViewById(R.id.redBar);
        SeekBar skbGreen = findViewById(R.id.greenBar);
        SeekBar skbBlue = findViewById(R.id.blueBar);
        SeekBar skbTrans = findViewById(R.id.aBar);
        SeekBar skbSize = findViewById(R.id.sizeBar);

        Intent i = getIntent();
        // The caller must put a MemeText under the "textView" key; without it the lookup yields
        // null and the getColor call below throws.
        MemeText memeText = (MemeText) i.getSerializableExtra("textView");
        showColor = findViewById(R.id.showColor);


        // Transparency
        int actualColor = memeText.getColor();
        // Always 8 hex digits (AARRGGBB), even when alpha is below 0x10
        String actColor = String.format("%08x", actualColor);
        String aHex = actColor.substring(0, 2);
        aInt = Integer.parseInt(aHex, 16);
        // The division is done in int arithmetic before the float conversion, so the position is
        // already truncated and Math.round changes nothing; for example, 255 gives 25500/255 = 100
        // and 0x40 (64) gives 6400/255 = 25.
        float aCurrent = (aInt*100)/255;
        int aIntCurrent = Math.round(aCurrent);
        skbTrans.setProgress(aIntCurrent);

        // Red
        String redHex = actColor.substring(2, 4);
        redInt = Integer.parseInt(redHex, 16);
        float redCurrent = (redInt*100)/255;
        int redIntCurrent = Math.round(redCurrent);
        skbRed.setProgress(redIntCurrent);

        // Green
        String greenHex = actColor.substring(4, 6);
        greenInt = Integer.parseInt(greenHex, 16);
        float greenCurrent = (greenInt*100)/255;
        int greenIntCurrent = Math.round(greenCurrent);
        skbGreen.setProgress(greenIntCurrent);

        // Blue
        String blueHex = actColor.substring(6);
        blueInt = Integer.parseInt(blueHex, 16);
        float blueCurrent = (blueInt*100)/255; //Floating point value
        int blueIntCurrent = Math.round(blueCurrent); // Rounds to the nearest int
        skbBlue.setProgress(blueIntCurrent);


        // The size is not a channel: the bar shows it as it is, as the size listener stores it.
        sizeIntCurrent = memeText.getSize();
        skbSize.setProgress(sizeIntCurrent);

        // Show current Color in show Color
        showColor.setTextColor(Color.argb(aInt, redInt, greenInt, blueInt));
        showColor.setTextSize(sizeIntCurrent);

        /* ***************************** Main SeekBar Listeners goes here ******************************** */
        skbRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps 0–100 progress back to 0–255; for example, a bar at 40 gives 102 and a bar
                // at 100 gives 255.
                float hexValue = (float)(progress*2.55);
                int intValue = Math.round(hexValue);
                changeColor(intValue, 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        skbGreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float hexValue = (float)(progress*2.55);
                int intValue = Math.round(hexValue);
                changeColor(intValue, 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        skbBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float hexValue = (float)(progress*2.55);
                int intValue = Math.round(hexValue);
                changeColor(intValue, 3);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        skbTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float hexValue = (float)(progress*2.55);
                int intValue = Math.round(hexValue);
                changeColor(intValue, 4);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        skbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Size is stored without scaling; the int passes to setTextSize(float), which
                // treats it as scaled pixels (sp).
                sizeIntCurrent = progress;
                showColor.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /* ***************************** FUNCTIONS goes here ******************************** */
    public void displayMsg(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /* This method changes the text color of showColor */
    public void changeColor(int intColor, int position){
        // The position codes are 1 for red, 2 for green, 3 for blue and 4 for alpha. Any other
        // code changes no channel, but the preview is still repainted.
        if (position == 1)
            redInt = intColor;
        else if (position == 2)
            greenInt = intColor;
        else if (position == 3)
            blueInt = intColor;
        else if (position == 4)
            aInt = intColor;

        showColor.setTextColor(Color.argb(aInt, redInt, greenInt, blueInt)); //This changes the text color of the TextView
    }

    public void cancel(View v){
        // No result is set, so the caller receives RESULT_CANCELED and no extras.
        finish();
    }

    public void selectColor(View v){
        Intent i = new Intent();
        // Channel extras carry 0–255 ints under these keys, and "Size" carries the bar progress as
        // is.
        i.putExtra("Transparency", aInt);
        i.putExtra("Red", redInt);
        i.putExtra("Green", greenInt);
        i.putExtra("Blue", blueInt);
        i.putExtra("Size", sizeIntCurrent);
        setResult(RESULT_OK, i);
        finish();
    }
}
