/*
 * Plays a fixed list of remote MP3 streams through one shared MediaPlayer. The user picks a track
 * from a list or steps through it with previous and next buttons, and a play button pauses or
 * resumes. Every track change follows the same order: reset, setDataSource, synchronous prepare,
 * start, then setting the seek bar maximum and the duration label from the player. A background
 * thread copies the play position into the seek bar and the currentPosition field, and a
 * self-restarting one-second CountDownTimer copies that field into the elapsed-time label. Each
 * track change, and each press of the play button, also shows an interstitial ad if one is loaded
 * and then requests the next one.
 */
package com.elnotia.hosseinjasmi;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener{
        
    private TextView txt_song_title;
    AudioManager audioManager;
    
    /**
     * Start guard for updateSeekBar: 1 means the thread has not been started yet, and 2 means it
     * has. A Java Thread may be started only once, so every handler checks this flag before
     * calling start().
     */
    private int up=1;
    
    
  
    private MediaPlayer mediaPlayer;
    /**
     * Index of the current track, shared by the list click, next, previous and play handlers. It
     * indexes songs_urls and titles in the same way, so both arrays must stay in the same order.
     */
    private int counter = 0;
    /**
     * Duration in milliseconds of the track that was prepared last, formatted into the duration
     * label.
     */
    private int total;
    

    
    SeekBar sb;
    private TextView name;
    public long totalDuration;
    /**
     * Last play position in milliseconds, written by updateSeekBar every 500 ms and read by the
     * timer and the seek handler on the UI thread.
     */
    public int currentPosition;
    /**
     * Refreshes the elapsed-time label; it is cancelled in onBackPressed and onDestroy.
     */
    CountDownTimer timer;
  
    
 // define threads   
    Thread updateSeekBar;
    /**
     * One interstitial object reused for the whole activity: it is loaded, shown, then loaded
     * again through requestNewInterstitial.
     */
    InterstitialAd mInterstitialAd ;

 // Here We Get Titles Names Of The Downloads
 
    public String titles [] =   
            {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""};             
    
 // Here We Put URLs
    
    final String[] songs_urls={ "http://s4.3lbh.com/s/FuBmJ9OQu0cBiYMQwyFQRV1-p.mp3", "http://s4.3lbh.com/s/1BmMQwVyRGdH82tPCaS48m6Rr.mp3", "http://s4.3lbh.com/s/jhOLnSrGkNEw-TL7ySYEBX6nG.mp3", "http://s4.3lbh.com/s/qRyDgUXIugexoI4n5pwNNTFW8.mp3",  "http://s4.3lbh.com/s/8w7HkbbbyZrM3pS7EW0ok8vfd.mp3",  "http://s4.3lbh.com/s/LamrrVliDwXgysvBKdlsDLHHx.mp3", "http://s4.3lbh.com/s/knCqlyc3kWFoTSoABs7-2EMHb.mp3",  "http://s4.3lbh.com/s/QkcSJt4w704bYCD5xwNvnRoRK.mp3",  "http://6arbyatserver.3lbh.com/public/s/VIB/rcrCVdsMATwwRkJlgR1qyRsRA.mp3", "http://6arbyatserver.3lbh.com/public/s/CUR/z0pH0D5YZpuPTR0JSlztdPrUs.mp3", "http://6arbyatserver.3lbh.com/public/s/RFw/cDB4j0BBklXOSLrU1ymgKAs47.mp3", "http://6arbyatserver.3lbh.com/public/s/IEQ/HP9l43K5tymrE7Cz0T0Y05B8d.mp3", "http://6arbyatserver.3lbh.com/public/s/JMe/xu-155Hp5Ga6VdlKc3JsTnUPj.mp3", "http://6arbyatserver.3lbh.com/public/s/lvv/rFj6DE7NtycDZHnxWHTCxhqPg.mp3", "http://6arbyatserver.3lbh.com/public/s/sDk/RQpB3vT4ZLStjgAPeRvDoe17e.mp3", "http://6arbyatserver.3lbh.com/public/s/Gta/iNHfOCH0Z4HcbgAAgONeaHAnV.mp3", "http://6arbyatserver.3lbh.com/public/s/MtF/gHPXQxMCU6mH8tzkLsOL0V-g8.mp3", "http://6arbyatserver.3lbh.com/public/s/aPI/DOmPR3flmsYtOPkvfbLzhWSqN.mp3", "http://6arbyatserver.3lbh.com/public/s/G10/UQON-z9gAkGq2hLh8PCYJmTOw.mp3", "http://6arbyatserver.3lbh.com/public/s/RGp/xT7P94ByEKUm8Abz7xWed6d0b.mp3", "http://6arbyatserver.3lbh.com/public/s/fFe/3qKR-GIMcesmukgzP0Y5goeNG.mp3", "http://6arbyatserver.3lbh.com/public/s/BlA/y3MV4kGHqgXT2Zu2xb2ywiU1B.mp3", "http://6arbyatserver.3lbh.com/public/s/354/XufEsqsPmXAPQr8mdQPeHjLN0.mp3", "http://6arbyatserver.3lbh.com/public/s/DPl/ql0mTlOlTG5eSqIUjiHSyphTi.mp3", "http://6arbyatserver.3lbh.com/public/s/izG/DTyaLwbmAWOEXZORLlm23uUN0.mp3", "http://6arbyatserver.3lbh.com/public/s/B7l/nrkN1YzoyIpx4umPssCKgdtEz.mp3", "http://6arbyatserver.3lbh.com/public/s/apG/O8aiVrd2WCWm0-Rl4pTkoyWv4.mp3", "http://6arbyatserver.3lbh.com/public/s/ewU/Ck8fKRGdVlmmAndgZY8O-LvDy.mp3", "http://6arbyatserver.3lbh.com/public/s/09w/WiEZLT5OrcvulrewW1ggYZiId.mp3", "http://6arbyatserver.3lbh.com/public/s/2Rk/JniRY69MBH4o6bkVWXiZHv-nQ.mp3", "http://6arbyatserver.3lbh.com/public/s/P8Z/q9GsxYY8pKq3HUhAHOPR30NU8.mp3", "http://6arbyatserver.3lbh.com/public/s/SzC/1Qo5vwIrp5K4zpSxgYWP3a10g.mp3", "http://6arbyatserver.3lbh.com/public/s/Zu8/n00otFxtEO2HEHDjbbZbflrqM.mp3", "http://6arbyatserver.3lbh.com/public/s/94v/PtYKayI-2AM386tiAbTX8Lq7v.mp3", "http://6arbyatserver.3lbh.com/public/s/o-3/dR0NN2xuWd6w-SlZ8W6kRIoBy.mp3", "http://6arbyatserver.3lbh.com/public/s/Abi/6BShLbbTgpNnmw-TYG1fqoTfb.mp3", "http://6arbyatserver.3lbh.com/public/s/KKh/e2pmZaoYdSA4PFkVMfhPiLERg.mp3", "http://6arbyatserver.3lbh.com/public/s/9Al/a68VqgxO0TLZoHL66-l2FWi-t.mp3", "http://6arbyatserver.3lbh.com/public/s/4Ir/iHciJkeNAubcwwI65xHlQWWoH.mp3", "http://6arbyatserver.3lbh.com/public/s/PXq/iaKU9VvUXwL418caBlXSYnP1h.mp3", "http://6arbyatserver.3lbh.com/public/s/Z9d/gu78GqTO8GGQ6mY0SvCPOeAMo.mp3", "http://6arbyatserver.3lbh.com/public/s/p31/3UsP9sVIYGqFMUX8BBnZoNLaA.mp3", "http://6arbyatserver.3lbh.com/public/s/XW1/bGiHdCzVMxfavA57bPKgjM6fz.mp3", "http://6arbyatserver.3lbh.com/public/s/MiX/IeTn4dRkFaeUxibPsf-35Yjtl.mp3", "http://6arbyatserver.3lbh.com/public/s/o4u/WK1m41qCiEhSyRXp6T9Nje9lZ.mp3", "http://6arbyatserver.3lbh.com/public/s/j1k/0Qkg-Bt0QLsCGx3HAYudFj4Bf.mp3", "http://6arbyatserver.3lbh.com/public/s/G3B/UOzePdQACWpIqKinU3THZMBPf.mp3", "http://6arbyatserver.3lbh.com/public/s/Ac7/ic0kWn-NtgvtDfDYETO5ZF35T.mp3", "http://6arbyatserver.3lbh.com/public/s/9w6/-77nvi0X3C4HPr4WmYbcxixZz.mp3", "http://6arbyatserver.3lbh.com/public/s/nwg/NKD0R44flc1X0toGz93KX3Cyc.mp3", "http://6arbyatserver.3lbh.com/public/s/dit/5Z97UuFJ5rvwRDJNFrn7DsKR4.mp3", "http://6arbyatserver.3lbh.com/public/s/i9E/ySag2Bg8b2j4zXyCUWzLmQ0Jo.mp3", "http://6arbyatserver.3lbh.com/public/s/sNl/yEgSqSjf3y66bWqg903gJwpNR.mp3", "http://6arbyatserver.3lbh.com/public/s/cDh/BsoC81iWZUlxyfWHrjMDEuZ2B.mp3", "http://6arbyatserver.3lbh.com/public/s/eFI/55hyEyOHoCFp1PgXLJVFMfkQ4.mp3", "http://6arbyatserver.3lbh.com/public/s/MXf/sgOa14zmBE5VJ15W8CN2NsdIF.mp3", "http://6arbyatserver.3lbh.com/public/s/54G/iPwwKuLoV-w-GFRC9uKAQu8DC.mp3", "http://6arbyatserver.3lbh.com/public/s/Grw/eX4ZH-TruxCayj231RcgyJGQB.mp3", "http://6arbyatserver.3lbh.com/public/s/xiX/Im6NPDOXHCH0rX2D1S73agHRY.mp3", "http://6arbyatserver.3lbh.com/public/s/H2Y/n8xLxlLYhsF32BWvl4OPq6nxX.mp3", "http://6arbyatserver.3lbh.com/public/s/HLU/YZDXUGxI0GRfhwx0MuOzVkQMh.mp3", "http://6arbyatserver.3lbh.com/public/s/Nwi/WtWKh2CnGqb9rkw0UB4pYHVcU.mp3", "http://6arbyatserver.3lbh.com/public/s/tzx/QuDDF0pSmRuw-qD5gOi6F92Ot.mp3", "http://6arbyatserver.3lbh.com/public/s/ZWb/EIzL1R3GZBunEuq5tOFklJhfd.mp3", "http://6arbyatserver.3lbh.com/public/s/d7w/gO-eI9wcNAuyCSYsCC38NYLf0.mp3", "http://6arbyatserver.3lbh.com/public/s/9E9/e5KmBDvIX1NRdTNgnJwv427wm.mp3", "http://6arbyatserver.3lbh.com/public/s/yF3/4SN-SVoOaGylRzpU2dWHg0-Aq.mp3", "http://6arbyatserver.3lbh.com/public/s/53v/RdVopFSBhn8y5Pn6rGeEAfgpI.mp3", "http://6arbyatserver.3lbh.com/public/s/-Jq/KdtlYyKQNx7Z6YSqnjFBh-QBZ.mp3", "http://6arbyatserver.3lbh.com/public/s/L02/p571UIEAlO58GkXAYDbyC1Pqi.mp3", "http://6arbyatserver.3lbh.com/public/s/jXB/hYu2doXvXKVW9o2Y443SWBpMH.mp3", "http://6arbyatserver.3lbh.com/public/s/tPG/ELvXoy30xQgNr8ilw5fgyVju4.mp3", "http://6arbyatserver.3lbh.com/public/s/4Sp/j9F61GBvhpwpo7FPvzgn-Ups5.mp3", "http://6arbyatserver.3lbh.com/public/s/ez9/FxFWVrzIYPyCfqetR3bc9Cahr.mp3", "http://6arbyatserver.3lbh.com/public/s/ClS/t-4KDFHhV6e90BogesMQV4SY2.mp3", "http://6arbyatserver.3lbh.com/public/s/ko9/7IEglGDAoA7F67qG6rskem71H.mp3", "http://6arbyatserver.3lbh.com/public/s/cjT/xwoBB53Lspz1ZoIz0XHUHlUfc.mp3", "http://6arbyatserver.3lbh.com/public/s/eZu/v83L-SBULh1EdDjYSluwv0ZKR.mp3", "http://6arbyatserver.3lbh.com/public/s/Dhx/t-XkE3m6sJ-D0i898ev5GPHBM.mp3", "http://6arbyatserver.3lbh.com/public/s/IFm/2zjmjB-MkeDNIvwPeDP8A0iZI.mp3", "http://6arbyatserver.3lbh.com/public/s/Smd/4DGp-jbc-izawDFRYFl5eOLI7.mp3", "http://6arbyatserver.3lbh.com/public/s/bi1/8RyBqjLJ9z4wf-baRQPR9pQvr.mp3", "http://6arbyatserver.3lbh.com/public/s/Iar/oT2cm7KRyrSnY43cZuNXRNkjc.mp3", "http://6arbyatserver.3lbh.com/public/s/3wa/qiCbBUY2T-Lwg81jCVV83h0Ec.mp3", "http://6arbyatserver.3lbh.com/public/s/fGe/EUi3hpP1F6iFfGhxF9wAQA0Y1.mp3", "http://6arbyatserver.3lbh.com/public/s/0y6/YjSgvxCpWmvY3qK8rv17eCefU.mp3", "http://6arbyatserver.3lbh.com/public/s/GqT/z7aQZBjKheDe-kVZhTxTaGsC7.mp3", "http://6arbyatserver.3lbh.com/public/s/Vbj/otJTjipUejl8HmDncHNpOy-hS.mp3" };
   
    // We Put Here Names Of UrLs
    final String[] songs_name={ "\u0627\u0633\u0645 \u0639\u0647\u0648\u062f",
            "\u0643\u0644\u0647\u0627 \u062d\u0633\u0646", "\u0632\u0641\u0629 \u0627\u0644\u0648\u0631\u062f",
            "\u0632\u0641\u0629 \u0639\u064a\u0648\u0646 \u0623\u062d\u0645\u062f",
            "\u062d\u0635\u0646\u0648\u0647\u0627 \u0628\u0622\u064a\u0629 \u0627\u0644\u0643\u0631\u0633\u064a",
            "\u0634\u0645\u0633 \u0627\u0644\u0633\u0639\u062f",
            "\u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0644\u0644\u0647",
            "\u064a\u0634\u0628\u0647\u0643 \u0647\u0627\u0644\u0648\u0631\u062f",
            "\u0623\u064a\u0627\u0645 \u0645\u0646 \u062d\u064a\u0627\u062a\u064a",
            "\u0633\u062a\u0629 \u0627\u0644\u0635\u0628\u062d", "\u0631\u0627\u062d\u062a \u0639\u0644\u064a\u0643",
            "\u062a\u0639\u0628\u062a", "\u0628\u062d\u0631 \u0627\u0644\u0634\u0648\u0642", "\u0633\u0643\u0631\u0647",
            "\u0633\u0644\u0645 \u0639 \u0627\u0644\u062d\u0628\u064a\u0628", "\u062a\u0638\u0644\u0645\u0648\u0627",
            "\u0648\u062c\u062f \u0642\u0644\u0628\u064a", "\u064a\u0627 \u062e\u0644\u064a\u0644\u0629",
            "\u064a\u0648\u0647", "\u0627\u0644\u062a\u0627\u062c", "\u0627\u0644\u062d\u0631\u064a\u0645",
            "\u0627\u0644\u0641\u0627\u064a\u062f\u0629", "\u0627\u0644\u0645\u0648\u0639\u062f",
            "\u0623\u0646\u062a \u0643\u0627\u0641\u064a", "\u0641\u0631\u062d\u0627\u0646 \u0628\u0645\u0635\u0631",
            "\u0644\u0628\u064a\u0647 \u064a\u0627 \u0635\u0648\u062a", "\u063a\u0631\u0642\u0627\u0646",
            "\u0636\u064a\u0639\u062a \u0646\u0641\u0633\u0643", "\u0634\u0648\u0641 \u0642\u0644\u0628\u064a",
            "\u062e\u0637\u0631", "\u062d\u064a\u0631\u0629 \u0627\u0644\u0636\u0627\u0645\u064a",
            "\u062d\u0642\u0643 \u0639\u0644\u064a\u0647", "\u0627\u0648\u0644 \u0639\u0634\u0642",
            "\u0627\u0644\u0637\u064a\u0631", "\u064a\u0633\u0639\u062f\u0643 \u0631\u0628\u064a",
            "\u0635\u0627\u0628\u0631", "\u0634\u064a\u0626 \u063a\u0631\u064a\u0628", "\u0628\u0648\u062f\u0639\u0643",
            "\u0628\u0643\u064a\u062a\u0643",
            "\u0628 \u0627\u0635\u0628\u0631 \u0639\u0644\u0649 \u0641\u0631\u0642\u0627\u0643\u0645",
            "\u0648\u062d\u0634\u062a\u064a\u0646\u064a", "\u0628\u062a\u0634\u0628\u0647 \u0639\u0644\u064a",
            "\u0627\u0646\u0627 \u0627\u0644\u0634\u0627\u0643\u064a",
            "\u0627\u0646 \u0647\u0648\u064a\u062a\u0648\u0646\u0627 \u0647\u0648\u064a\u0646\u0627\u0643\u0645",
            "\u064a\u0627 \u0635\u063a\u0631 \u0627\u0644\u0641\u0631\u062d",
            "\u0648\u0627\u0644\u0644\u0647 \u0645\u0627 \u064a\u0633\u0648\u0649",
            "\u0645\u0646 \u0641\u064a\u0646\u0627",
            "\u0642\u0648\u0644 \u0631\u062c\u0639\u062a \u062a\u0627\u0646\u064a \u0644\u064a\u0647",
            "\u0642\u0627\u0635\u062f", "\u0641\u0642\u062f\u062a\u0643", "\u064a\u0627 \u062e\u0648\u064a",
            "\u0634\u0648\u0641\u064a \u0634\u0645\u0648\u062e\u064a",
            "\u064a\u0627 \u0633\u0646\u064a\u0646 \u0639\u0645\u0631\u064a", "\u0634\u064a \u063a\u0631\u064a\u0628",
            "\u0634\u0644\u0646\u064a \u0634\u0644\u0627\u062a", "\u0631\u062d\u0644\u0629 \u0642\u0637\u0627\u0631",
            "\u0642\u0637\u0631 \u0627\u0644\u0646\u062f\u0627", "\u0645\u0627 \u062f\u0631\u064a\u062a",
            "\u0627\u062d\u062a\u0631\u062a \u0627\u0639\u0628\u0631",
            "\u062d\u0628\u064a \u0627\u0644\u0643\u0628\u064a\u0631",
            "\u0647\u0628 \u0645 \u0627\u0644\u0634\u0631\u0642 \u0646\u0633\u0646\u0627\u0633",
            "\u0627\u0628\u0646 \u0622\u062f\u0645 \u063a\u0631\u064a\u0628",
            "\u0628\u062d\u0628\u0643 \u0648\u062d\u0634\u062a\u064a\u0646\u064a",
            "\u0648\u064a\u0634 \u062d\u0627\u0644\u0648", "\u0635\u0627\u0628\u0631",
            "\u0627\u0644\u0633\u064a\u062f\u0631\u0643",
            "\u0627\u0644\u062d\u0628\u064a\u0628 \u0627\u0644\u0627\u0648\u0644\u064a",
            "\u0627\u0644\u062e\u064a\u0627\u0646\u0629", "\u0627\u0644\u0639\u062f\u0627\u0644\u0629",
            "\u0628\u0627\u0635\u0628\u0631 \u0639\u0644\u0649 \u0641\u0631\u0642\u0627\u0643\u0645",
            "\u0628\u0644\u063a \u062d\u0628\u064a\u0628\u0643",
            "\u0642\u0648\u0644 \u0631\u062c\u0639\u062a \u0644\u064a\u0647",
            "\u062e\u0641\u064a\u0641 \u0627\u0644\u0631\u0648\u062d",
            "\u062d\u0644\u0648 \u0639\u0644\u0649 \u0642\u0644\u0628\u064a", "\u0627\u0643\u062f\u064a \u0644\u064a",
            " \u064a\u0627 \u0635\u063a\u0631 \u0627\u0644\u0641\u0631\u062d", "\u0645\u0627 \u064a\u0633\u0648\u0649",
            "\u0645\u062d\u0645\u0644 \u0627\u0644\u0634\u0627\u0645", "\u0644\u0627\u0631\u064a",
            "\u0627\u0646\u062a\u0647\u064a\u0646\u0627", "\u0627\u0646 \u0647\u0648\u064a\u062a\u0648\u0646\u0627",
            "\u0627\u0644\u0634\u0627\u0643\u064a",
            "\u0627\u0644\u0631\u0627\u0639\u064a \u0648 \u0627\u0644\u0630\u064a\u0628",
            "\u062f\u0639\u0648\u0629 \u0627\u0644\u0645\u0638\u0644\u0648\u0645",
            "\u0628\u062a\u0634\u0628\u0647 \u0639\u0644\u064a\u0627", "\u0628\u0627\u0633\u064a",
            "\u0628\u0643\u064a\u062a\u0643", "\u0639\u0627\u0644\u064a \u0645\u0633\u062a\u0648\u0627\u0647"};
  
    
    /**
     * Builds the whole screen: it finds the views, starts the ad loads, creates the player and the
     * polling thread, fills the list, and attaches every listener before starting the label timer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
   
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ImageButton btn_prev = findViewById(R.id.imageButton_prev);
        ImageButton btn_next = findViewById(R.id.imageButton_next);
        ImageButton btn_play = findViewById(R.id.imageButton_play);
        
        name = findViewById(R.id.name);
        TextView textViewDuration = findViewById(R.id.textViewDuration);
        TextView textViewCurrentTime = findViewById(R.id.textViewCurrentTime);
        
        //ads
        
       AdView mAdView = findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	mAdView.loadAd(adRequest);
    	
    	
    	// intersitalsad
        
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id must be set before the first loadAd call in requestNewInterstitial, which
        // is why this line comes first.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials)); 
        
        requestNewInterstitial();

        // Loads a fresh ad when the user closes the current one, so one is ready for the next
        // track change.
        mInterstitialAd.setAdListener(new AdListener() {
               @Override
               public void onAdClosed() { 
               
            	   requestNewInterstitial();
              }
        });


        
        sb = findViewById(R.id.seekBar);
        
        // The thread is created here but started only on the first track change, guarded by up. It
        // reads the duration once, then loops until the activity is destroyed. Every 500 ms it
        // pushes getCurrentPosition into the seek bar and currentPosition, and it prints any
        // interruption or player-state exception and keeps looping.
        updateSeekBar = new Thread(){
            public void run(){
                totalDuration = mediaPlayer.getDuration();
                currentPosition = 0;
                while(!MainActivity.this.isDestroyed()){
                    try{
                        sleep(500);
                        // The seek bar maximum is set to the track duration in milliseconds, so
                        // the raw position maps straight onto the bar. For example, position 30000
                        // on a 180000 ms track puts the thumb at one sixth of the way.
                        currentPosition = mediaPlayer.getCurrentPosition();
                        sb.setProgress(currentPosition);
                    }catch (InterruptedException | IllegalStateException e) { e.printStackTrace(); }
                }
            }
        };
    
       

        mediaPlayer= new MediaPlayer();
        // Routes the player's audio to the music stream, so the media volume keys control it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        ListView lv = findViewById(R.id.lv);
        
       for(int i=0 ; i<songs_urls.length; i++){
           
        	// Replacing the whole URL string with the name returns the name, so titles[i] ends up
        	// equal to songs_name[i]. The loop runs over songs_urls.length, so titles and
        	// songs_name need at least that many entries.
        	titles[i] = songs_urls[i].replace( songs_urls[i],songs_name[i]);
       }
        
       // The list shows songs_name through the text_style row layout, so list position n is the
       // same index as songs_urls[n] and titles[n].
       ListAdapter ayoubList = new ArrayAdapter<String>(this, R.layout.text_style, R.id.tx,songs_name);
       
       lv.setAdapter(ayoubList);
        
        sb.setMax(mediaPlayer.getDuration());
        
        
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to where the user let go of the thumb. The label shows currentPosition,
                // the thread's last sample, until the next timer tick updates it.
                mediaPlayer.seekTo(seekBar.getProgress());
                textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Also seeks when a drag begins, so playback jumps to the thumb's position as soon
                // as it is touched.
                mediaPlayer.seekTo(seekBar.getProgress());               
            }      
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
       
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the tapped row as the current track, so a later next or previous steps
                // from this one.
                counter = position;
                
                // reset() returns the player to its idle state, which setDataSource requires when
                // another track was loaded before. Errors are only printed, and the code goes on
                // to prepare and start.
                try {  mediaPlayer.reset();  mediaPlayer.setDataSource(songs_urls[position]);
                } catch (IllegalArgumentException e) { e.printStackTrace(); } catch (SecurityException e) { e.printStackTrace();
                } catch (IllegalStateException e) { e.printStackTrace();
                } catch (IOException e) { e.printStackTrace(); }
                // prepare() is synchronous: it returns only after the stream is ready, so
                // getDuration below reports the new track.
                try { mediaPlayer.prepare();
                } catch (IllegalStateException ax) { ax.printStackTrace();} catch (IOException e) { e.printStackTrace(); }
                
                btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
              
                mediaPlayer.start();
                // The maximum is updated for each new track, so the seek bar scale matches that
                // track's length.
                sb.setMax(mediaPlayer.getDuration());
                
                
                
                total = mediaPlayer.getDuration();
                textViewDuration.setText(milliSecondsToTimer(total));
                
              
                // Starts the polling thread on the first playback only. A second start() on the
                // same Thread would throw IllegalThreadStateException.
                if(up==1){
                    updateSeekBar.start();
                    up=2;  
                }
                
                name.setText(titles[position]);
                
                // Shows the ad only when a load has finished; a new load is requested at once so
                // one may be ready for the next change.
                if (mInterstitialAd.isLoaded()) { 
                	mInterstitialAd.show();
                	requestNewInterstitial();
                	}



            }
        });
        
        btn_next.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
             
                // Advances while the index is below the last one. From the last index it wraps to
                // 0 in the else branch, so with 5 tracks, index 4 goes to 0.
                if(counter<(songs_urls.length-1)){
                    
                    counter++;
                    // Any exception from reset is ignored here, unlike the later steps, whose
                    // exceptions are printed.
                    try {  mediaPlayer.reset(); } catch (Exception e) {}
                    try {  mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) { e.printStackTrace(); } catch (SecurityException e) { e.printStackTrace();
                    } catch (IllegalStateException e) { e.printStackTrace();
                    } catch (IOException e) { e.printStackTrace(); }
                    try {  mediaPlayer.prepare();
                    } catch (IllegalStateException ax) { ax.printStackTrace();} catch (IOException e) { e.printStackTrace();  }
                    
                    mediaPlayer.start();
                    
                    sb.setMax(mediaPlayer.getDuration());
                    total = mediaPlayer.getDuration();
                    textViewDuration.setText(milliSecondsToTimer(total));
                }else{
                    
                    // Wraps to the first track after the last one and then loads it with the same
                    // steps as above.
                    counter = 0;
                    try {  mediaPlayer.reset(); } catch (Exception e) {}
                    try {  mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) { e.printStackTrace(); } catch (SecurityException e) { e.printStackTrace();
                    } catch (IllegalStateException e) { e.printStackTrace();
                    } catch (IOException e) { e.printStackTrace(); }
                    try {  mediaPlayer.prepare();
                    } catch (IllegalStateException ax) { ax.printStackTrace();} catch (IOException e) { e.printStackTrace();  } 
                   
                    mediaPlayer.start();
                    
                    sb.setMax(mediaPlayer.getDuration());
                    total = mediaPlayer.getDuration();
                    textViewDuration.setText(milliSecondsToTimer(total));
                }
                
                btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
                if(up==1){
                    updateSeekBar.start();
                    up=2;
                }
                
                // The title label follows counter, so it shows the same index that was just
                // loaded.
                name.setText(titles[counter]);
                
                if (mInterstitialAd.isLoaded()) { 
                	mInterstitialAd.show();
                	requestNewInterstitial();
                	}

            }
        });
        
        
        btn_prev.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
             
                // Steps back while the index is above 0. At 0 the else branch wraps to
                // songs_urls.length - 1, so with 5 tracks, index 0 goes to 4.
                if(counter>0){
                    counter--;
                    try {  mediaPlayer.reset(); } catch (Exception e) {}
                    try {  mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) { e.printStackTrace(); } catch (SecurityException e) { e.printStackTrace();
                    } catch (IllegalStateException e) { e.printStackTrace();
                    } catch (IOException e) { e.printStackTrace(); }
                    try {  mediaPlayer.prepare();
                    } catch (IllegalStateException ax) { ax.printStackTrace();} catch (IOException e) { e.printStackTrace();  }
                    
                    mediaPlayer.start();
                    
                    sb.setMax(mediaPlayer.getDuration());
                    total = mediaPlayer.getDuration();
                    textViewDuration.setText(milliSecondsToTimer(total));
                }else{
                    // Wraps to the last track and then loads it with the same steps as the forward
                    // step.
                    counter = songs_urls.length-1;
                    try {  mediaPlayer.reset(); } catch (Exception e) {}
                    try {  mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) { e.printStackTrace(); } catch (SecurityException e) { e.printStackTrace();
                    } catch (IllegalStateException e) { e.printStackTrace();
                    } catch (IOException e) { e.printStackTrace(); }
                    try {  mediaPlayer.prepare();
                    } catch (IllegalStateException ax) { ax.printStackTrace();} catch (IOException e) { e.printStackTrace();  }
                    
                    mediaPlayer.start();
                    
                    sb.setMax(mediaPlayer.getDuration());
                    total = mediaPlayer.getDuration();
                    textViewDuration.setText(milliSecondsToTimer(total));
                }
                
                btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
                if(up==1){
                    updateSeekBar.start();
                    up=2;
                }
                
                name.setText(titles[counter]);
                
                if (mInterstitialAd.isLoaded()) { 
                	mInterstitialAd.show();
                	requestNewInterstitial();
                	}
   
            }
        });
        
        
        btn_play.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
             // While the player is playing it only pauses, and the position is kept. Otherwise it
             // sets the data source for counter, prepares, starts, and refreshes the seek bar
             // maximum and duration.
             if(mediaPlayer.isPlaying()){
                    btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
                    mediaPlayer.pause();
                 
                }else{
                    btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);

                    // Unlike the other handlers, this branch has no reset before setDataSource.
                    // Errors are only printed, and start() is still called.
                    try {  mediaPlayer.setDataSource(songs_urls[counter]);
                    } catch (IllegalArgumentException e) { e.printStackTrace(); } catch (SecurityException e) { e.printStackTrace();
                    } catch (IllegalStateException e) { e.printStackTrace();
                    } catch (IOException e) { e.printStackTrace(); }
                    try {  mediaPlayer.prepare();
                    } catch (IllegalStateException ax) { ax.printStackTrace();} catch (IOException e) { e.printStackTrace();  } 
                    
                    mediaPlayer.start();
                    sb.setMax(mediaPlayer.getDuration());
                    total = mediaPlayer.getDuration();
                    textViewDuration.setText(milliSecondsToTimer(total));
                    if(up==1){
                        updateSeekBar.start();
                        up=2;
                    }
                }
             
             // The title is set after both the pause and the play branch, so pausing also rewrites
             // the same title.
             name.setText(titles[counter]);
             
             // The ad check runs after every press of the play button, including a pause.
             if (mInterstitialAd.isLoaded()) { 
             	mInterstitialAd.show();
             	 requestNewInterstitial();
             	}


            }
            
        });
       
        
      
        // Refreshes the elapsed-time label every second; restarts itself when finished
        timer = new CountDownTimer(1000,1000) {  
 
    		@Override
    		public void onTick(long millisUntilFinished) {
    			  // Shows currentPosition, which is up to 500 ms old because the polling thread
    			  // writes it on its own schedule.
    			  textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
		        
    		}
	
    		@Override
    		public void onFinish() {
    			// Restarting in onFinish makes the one-tick, one-second timer fire about once a
    			// second until it is cancelled.
    			timer.start();
    		}
    	}; 
        timer.start();

       
    }
    
    
    /**
     * Formats milliseconds as [h:]m:ss. Hours appear only when nonzero, minutes have no zero
     * padding, and seconds always have two digits. For example, 65000 gives "1:05" and 3725000
     * gives "1:2:05".
     */
    public String milliSecondsToTimer(long milliseconds){
		String finalTimerString = "";
		String secondsString = "";

		// Convert total duration into time
		int hours = (int)( milliseconds / (1000*60*60));
		// Takes what remains after whole hours and divides it by 60000. For 3725000 the remainder
		// is 125000, which gives 2 minutes.
		int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
		// What remains after hours and then minutes, divided by 1000. For 3725000: 125000 % 60000
		// = 5000, which gives 5 seconds.
		int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
		// Add hours if there
		if(hours > 0){
			finalTimerString = hours + ":";
		}

		// Prepending 0 to seconds if it is one digit
		if (seconds < 10) {
			// Pads seconds below ten with a leading zero, so 5 becomes "05".
			secondsString = "0" + seconds;
		} else {
			secondsString = "" + seconds;
		}
		// Minutes are appended as a plain int, so 9 minutes 7 seconds reads "9:07", not "09:07".
		finalTimerString = finalTimerString + minutes + ":" + secondsString;

		// return timer string
		return finalTimerString;
	}
    
    @Override
    public void onBackPressed() {
    
    	// Stops playback and the label timer before the default back handling finishes the
    	// activity.
    	mediaPlayer.stop(); 
        timer.cancel();
        super.onBackPressed();
    
    }
    
    @Override
    protected void onDestroy() {
    
    	// Releases the player's resources when the activity ends. The polling loop checks
    	// isDestroyed, so it leaves its loop once this teardown is done.
    	mediaPlayer.release();
        timer.cancel();
        super.onDestroy();
    
    }

    /**
     * Required by the View.OnClickListener interface that the activity implements. Each button
     * here has its own listener, so this method has no body.
     */
    @Override
    public void onClick(View v) {
    }

    
    /**
     * Builds a new ad request and loads it into the shared interstitial. It is called once at
     * start-up, after an ad is closed, and right after each show.
     */
    private void requestNewInterstitial() {
    	
        AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice("YOUR_DEVICE_HASH")
            .build();

        // A new load is needed after each show, because an interstitial object shows one loaded ad
        // at a time.
        mInterstitialAd.loadAd(adRequest);
    
   
    }
}
