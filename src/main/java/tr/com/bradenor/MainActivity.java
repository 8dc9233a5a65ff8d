/*
 * Computes a body-mass index from three seek bars (height, weight, age) and two checkboxes that
 * act as a two-way choice, and shows a banner ad on screen. Each seek bar's progress is shifted by
 * a fixed offset into real units, both when its label is updated and when the button handler reads
 * it, so label and calculation agree. Pressing the button derives the index, an age-bracketed
 * ideal weight, a category label and the weight difference, then reveals the result views.
 * Pressing it also requests an interstitial ad, shown at most once per activity instance.
 */
package tr.com.bradenor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {




    /**
     * The banner ad; its lifecycle is forwarded in onPause, onResume and onDestroy.
     */
    private AdView mAdView;
    /**
     * Loaded on every button press, but the listener only shows it while toplamrek is 0.
     */
    private InterstitialAd mInterstitial;
    /**
     * Counts interstitial shows. It is incremented only after the first one, which stops any later
     * shows in this activity instance.
     */
    int toplamrek=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Sets the window to fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitial = new InterstitialAd(this);
        // The interstitial's ad unit id comes from a string resource rather than being set in
        // code.
        mInterstitial.setAdUnitId(this.getResources().getString(R.string.ad_unit_id2));
        final AdRequest ad = new AdRequest.Builder().build();


        final SeekBar seek_bar =  findViewById(R.id.seekBar1);
        final SeekBar seek_bar2 = findViewById(R.id.seekBar2);
        final SeekBar seek_bar3 = findViewById(R.id.seekBar3);



        final TextView textView1 = findViewById(R.id.textView1);
        final TextView textView2 = findViewById(R.id.textView2);
        final TextView textView3 = findViewById(R.id.textView3);

        final TextView textView10 = findViewById(R.id.textView10);
        final TextView textView15 = findViewById(R.id.textView15);
        final TextView textView16 = findViewById(R.id.textView16);
        // The result views stay hidden until the first calculation reveals them.
        textView10.setVisibility(View.INVISIBLE);
        textView15.setVisibility(View.INVISIBLE);
        textView16.setVisibility(View.INVISIBLE);

        final TextView textView11 = findViewById(R.id.textView11);
        final TextView textView12 = findViewById(R.id.textView12);
        final TextView textView13 = findViewById(R.id.textView13);
        final TextView textView166 = findViewById(R.id.textView166);
        textView11.setVisibility(View.INVISIBLE);
        textView12.setVisibility(View.INVISIBLE);
        textView13.setVisibility(View.INVISIBLE);
        textView166.setVisibility(View.INVISIBLE);


        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setMax runs on every change, not once at setup. The label shows progress plus
                // 120 in cm, so progress 50 reads "170 cm".
                seek_bar.setMax(120);
                textView1.setText((progress+120) + " cm");}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {} });


        seek_bar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The weight label is progress plus 25, so progress 45 reads "70 kilo".
                seek_bar2.setMax(175);
                textView2.setText((progress+25)+ " kilo");}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar){}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar){} });

        seek_bar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The age label is progress plus 13, so progress 17 reads "30 yaş".
                seek_bar3.setMax(78);
                textView3.setText((progress+13)+ " yaş");}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar){}

            @Override

            public void onStopTrackingTouch(SeekBar seekBar){} });

        final CheckBox c1 = findViewById(R.id.checkBox1);
        final CheckBox c2 = findViewById(R.id.checkBox2);

        c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // c2 is set to the opposite of c1. After any click on either box exactly one
                    // is checked, and c1 selects which table the calculation uses.
                    if(((CheckBox) v).isChecked()){c2.setChecked(false);} else{c2.setChecked(true);}

                    }

        });

        c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This mirrors c1's handler, so the two boxes stay opposite.
                if(((CheckBox) v).isChecked()){c1.setChecked(false);} else{c1.setChecked(true);}

            }

        });

        Button btn = findViewById(R.id.button1);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Results are hidden while they are recomputed and shown again at the end of the
                // handler.
                textView10.setVisibility(View.INVISIBLE);
                textView11.setVisibility(View.INVISIBLE);
                textView12.setVisibility(View.INVISIBLE);
                textView13.setVisibility(View.INVISIBLE);
                textView15.setVisibility(View.INVISIBLE);
                textView16.setVisibility(View.INVISIBLE);
                textView166.setVisibility(View.INVISIBLE);


                int kilo,yas;
                double ideal,vki,boy,i;

                // Dividing by 100.0 keeps the result a double. With integer division, 175/100
                // would give 1.
                boy=((seek_bar.getProgress()+120)/100.0);       //Metre cinsinden
                kilo=seek_bar2.getProgress()+25;
                yas=(seek_bar3.getProgress()+13);
                // The squared height is kept in i because both the index (kilo / i) and the ideal
                // weight (factor × i) use it.
                i=(boy*boy);                                    //Idael kilo icin
                // For example, 170 cm and 70 kilo give i = 2.89 and vki ≈ 24.22, shown as "24.22"
                // with the locale's decimal separator.
                vki=kilo/i;

                String decimalUnformattedeki=String.format("%.2f", vki);

                textView10.setText(decimalUnformattedeki);

                // The ideal weight is a target index times height squared, with the target chosen
                // by age bracket: ≤18, 19–24, 25–34, 35–44, 45–54, 55–65 and over 65. The final
                // else keeps ideal definitely assigned for the compiler. Example: c1 checked, age
                // 30, 170 cm gives 22.5 × 2.89 = 65.025.
                if(c1.isChecked()){if (yas<=18){ideal = 20.5*i;}
                                   else if(yas>18 && yas<=24){ideal = 21.5*i;}
                                   else if(yas>24 && yas<=34){ideal = 22.5*i;}
                                   else if(yas>34 && yas<=44){ideal = 23.5*i;}
                                   else if(yas>44 && yas<=54){ideal = 24.5*i;}
                                   else if(yas>54 && yas<=65){ideal = 25.5*i;}
                                   else if(yas>65){ideal = 26*i;}
                                   else   {ideal=0;}     }

                else { if (yas<=18){ ideal = 23*i;}
                       else if(yas>18 && yas<=24){ ideal = 23.5*i;}
                       else if(yas>24 && yas<=34){ideal = 24*i;}
                       else if(yas>34 && yas<=44){ideal = 24.5*i;}
                       else if(yas>44 && yas<=54){ideal = 25*i;}
                       else if(yas>54 && yas<=65){ideal = 25.5*i;}
                       else if(yas>65){ideal = 26*i;}
                       else   {ideal=0;}      }

                // The ideal weight is formatted to two decimals, so 65.025 is shown as about
                // 65.03.
                String decimalUnformattedıdeal=String.format("%.2f", ideal);
                textView16.setText(decimalUnformattedıdeal);

                if(c1.isChecked()) {
                    // Each category range includes its upper bound. With c1 checked, 21.1 < 24.22
                    // ≤ 25.8 gives "Normal aralık".
                    if(vki <= 17.5)                       { textView15.setText("Aşırı zayıf. Yüksek risk");          }
                    else if(vki > 17.5 && vki<=21.1)      { textView15.setText("Zayıf");                             }
                    else if(vki > 21.1 && vki<=25.8)      { textView15.setText("Normal aralık");                     }
                    else if(vki > 25.8 && vki<=27.3)      { textView15.setText("Biraz fazla kilo");                  }
                    else if(vki > 27.3 && vki<=32.3)      { textView15.setText("Fazla kilo");                        }
                    else if(vki > 32.3 && vki<=34.9)      { textView15.setText("Çok fazla kilo");                    }
                    else if(vki > 34.9 && vki<=40.0)      { textView15.setText("Sağlık açısından yüksek risk");      }
                    else if(vki > 40.0 && vki<=50.0)      { textView15.setText("Hastalık derecesinde kilolu");       }
                    else if(vki > 50.0)                   { textView15.setText("Süper aşırı kilolu");                }
                }
                else{
                    // The second table uses different upper bounds for the lower categories, while
                    // the bounds from 34.9 upward are the same in both tables.
                    if(vki <= 17.5)                       { textView15.setText("Aşırı zayıf. Yüksek risk");         }
                    else if(vki > 17.5 && vki<=22.7)      { textView15.setText("Zayıf");                            }
                    else if(vki > 22.7 && vki<=26.4)      { textView15.setText("Normal aralık");                    }
                    else if(vki > 26.4 && vki<=27.8)      { textView15.setText("Biraz fazla kilo");                 }
                    else if(vki > 27.8 && vki<=31.1)      { textView15.setText("Fazla kilo");                       }
                    else if(vki > 31.1 && vki<=34.9)      { textView15.setText("Çok fazla kilo");                   }
                    else if(vki > 34.9 && vki<=40.0)      { textView15.setText("Sağlık açısından yüksek risk");     }
                    else if(vki > 40.0 && vki<=50.0)      { textView15.setText("Hastalık derecesinde kilolu");      }
                    else if(vki > 50.0)                   { textView15.setText("Süper aşırı kilolu");               }

                }


                // A positive Fark means the weight is above the ideal. For example, 70 − 65.025 =
                // 4.975, shown as "4.97" or "4.98" depending on how the double rounds.
                double Fark=kilo-ideal;double i2=Math.abs(Fark);
                String decimalUnformatted=String.format("%.2f", Math.abs(Fark));       //Nokta Kullanabilirken Virgula cevirir
                String art,art1;
                // The wording depends only on the absolute gap. Above 6 kilo it uses the stronger
                // "must" phrasing; at 6 or below it uses "can". The example's gap of about 4.98
                // with a positive Fark gives "kilo verebilirsiniz.".
                if (i2>6){art=" kilo almalısınız !";art1=" kilo vermelisiniz !";}else {art=" kilo alabilirsiniz.";art1=" kilo verebilirsiniz.";}
                // When Fark is exactly 0, the gain wording reads "0.00 kilo alabilirsiniz.".
                if ( Fark > 0)              {textView166.setText( decimalUnformatted + art1);}
                else                        {textView166.setText( decimalUnformatted + art);} ;

                // A new interstitial load is requested on each press, and the listener is replaced
                // each time.
                mInterstitial.loadAd(ad);
                mInterstitial.setAdListener(new AdListener(){

                    @Override
                    public void onAdLoaded(){
                        super.onAdLoaded();
                        // Because of this check, later loads after the first show complete without
                        // being displayed.
                        if (toplamrek==0) {
                            mInterstitial.show();
                            toplamrek++;
                        }
                    }
                });

                // The result views, including 11–13, which get no text here, are made visible
                // together once all values are set.
                textView10.setVisibility(View.VISIBLE);
                textView11.setVisibility(View.VISIBLE);
                textView12.setVisibility(View.VISIBLE);
                textView13.setVisibility(View.VISIBLE);
                textView15.setVisibility(View.VISIBLE);
                textView16.setVisibility(View.VISIBLE);
                textView166.setVisibility(View.VISIBLE);

            }
        });

    }


    @Override
    protected void onPause() {
        // The banner is paused before the activity itself pauses.
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner resumes after the activity has resumed.
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        // The banner's resources are released before the activity is destroyed.
        mAdView.destroy();
        super.onDestroy();
    }


}
