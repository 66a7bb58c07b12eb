/*
 * Drives a color-band picker by tinting ring and slot layers and turning up to four picked colors
 * into a value shown in a prompt. The constructor puts a stack of ring layers and a stack of four
 * slot layers into two ImageViews. It also builds maps that link color hex strings to the digits
 * for bands 1 and 2, the power of ten for band 3, and the percentage shown after "±" for band 4.
 * Picked colors pile up in selections. updateAllowedKeys enables only the keys that are valid for
 * the next band, updateSlotTints moves the slot highlight along, and updateDisplay renders the
 * value. reset clears the picks and the tints and restores the prompt text. Every method relies on
 * the drawables and maps that the constructor fills in.
 */
package app.colors;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tables.IndicatorTable;

import com.androidsoft.smdcpnts.R;
import com.androidsoft.smdcpnts.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ColorIndicator {
    
    
    /**
     * updateDisplay builds a value only when the activity's indicator is at level 4; reset sets
     * that level back to 4.
     */
    public int level=4;  
    
    public final main activity;
    /**
     * main.collectViewIds fills this from the keyboard frame, and each call to main.enableKeys
     * receives it.
     */
    public final HashMap layoutMap;
    /**
     * Holds the hex strings of the keys that are enabled right now; it is rebuilt from one of the
     * maps whenever the number of picks changes.
     */
    public final HashSet<String> enabledKeys;
    /**
     * Holds the picked hex strings in band order; its size decides which map is used next and
     * which slot is highlighted.
     */
    public final ArrayList<String> selections;
    /**
     * Both maps are keyed by main.colorToHex strings. First-tier values are digits that get joined
     * together; second-tier values are exponents, so -1 scales the value by 0.1.
     */
    public final HashMap<String, Integer> firstTierCodes, secondTierCodes;
    /**
     * updateDisplay prints the value for the band-4 color after "±" and follows it with "%".
     */
    public final HashMap<String, Float> multipliers;
    /**
     * These keep the live layers, so calling setTint later changes the images that are already on
     * screen.
     */
    public final Drawable[] ringDrawables = new Drawable[5], slotDrawables = new Drawable[4];

    public ColorIndicator(main mainActivity) {

        activity=mainActivity;
        
        layoutMap = new HashMap<>();
        enabledKeys=new HashSet<>();

        //Create ColorRings////////////////////////////////////////////////////////////////////////////////////////////////////
        activity.logEvent("ColorIndictor");
            activity.onHomeScreen=false;

        // The array index sets the LayerDrawable draw order, so index 5 is painted last, on top.
        // Only indices 0 to 4 are copied into ringDrawables, which means that top layer is never
        // retinted.
        Drawable[] layers = new Drawable[6];
        layers[5]=activity.context.getDrawable(R.drawable.cring5);
        layers[0]=activity.context.getDrawable(R.drawable.cring4);
        layers[1]=activity.context.getDrawable(R.drawable.cring3);
        layers[2]=activity.context.getDrawable(R.drawable.cring2);
        layers[3]=activity.context.getDrawable(R.drawable.cring1);
        layers[4]=activity.context.getDrawable(R.drawable.padd);


        LayerDrawable layerDrawable = new LayerDrawable(layers);
        ((ImageView) activity.findViewById(R.id.ColourPlate)).setImageDrawable(layerDrawable);

        // The drawables are taken back from the LayerDrawable so that later tints affect the
        // layers it actually draws.
        ringDrawables[0]=layerDrawable.getDrawable(0);
        ringDrawables[1]=layerDrawable.getDrawable(1);
        ringDrawables[2]=layerDrawable.getDrawable(2);
        ringDrawables[3]=layerDrawable.getDrawable(3);
        ringDrawables[4]=layerDrawable.getDrawable(4);


        //Create ColorSlots////////////////////////////////////////////////////////////////////////////////////////////////////

        Drawable[] slots = new Drawable[4];
        slots[0]=activity.context.getDrawable(R.drawable.color_slot1);
        slots[1]=activity.context.getDrawable(R.drawable.color_slot2);
        slots[2]=activity.context.getDrawable(R.drawable.color_slot3);
        slots[3]=activity.context.getDrawable(R.drawable.color_slot4);

        LayerDrawable layerDrawableSlots = new LayerDrawable(slots);
        ((ImageView) activity.findViewById(R.id.ColourSlotPlate)).setImageDrawable(layerDrawableSlots);
        slotDrawables[0]=layerDrawableSlots.getDrawable(0);
        slotDrawables[1]=layerDrawableSlots.getDrawable(1);
        slotDrawables[2]=layerDrawableSlots.getDrawable(2);
        slotDrawables[3]=layerDrawableSlots.getDrawable(3);

        //Compute maps for color based selections///////////////////////////////////////////////////////////////////////////////////////////////
        selections = new ArrayList<>();

        firstTierCodes=new HashMap<>();
        secondTierCodes=new HashMap<>();
        multipliers=new HashMap<>();

        IndicatorTable.putColorKey(activity.context,2130968610,activity,firstTierCodes,0);
        IndicatorTable.putColorKey(activity.context,2130968619,activity,firstTierCodes,1);
        IndicatorTable.putColorKey(activity.context,2130968744,activity,firstTierCodes,2);
        IndicatorTable.putColorKey(activity.context,2130968734,activity,firstTierCodes,3);
        IndicatorTable.putColorKey(activity.context,2130968766,activity,firstTierCodes,4);
        // These entries give digits 5 to 9. Their keys go through main.colorToHex, like every
        // other key, so a lookup only matches when the selection strings use the same formatting.
        firstTierCodes.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968683)),5);
        firstTierCodes.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968611)),6);
        firstTierCodes.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968763)),7);
        firstTierCodes.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968685)),8);
        firstTierCodes.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968765)),9);

        IndicatorTable.putColorKey(activity.context,2130968610,activity,secondTierCodes,0);
        IndicatorTable.putColorKey(activity.context,2130968619,activity,secondTierCodes,1);
        IndicatorTable.putColorKey(activity.context,2130968744,activity,secondTierCodes,2);
        IndicatorTable.putColorKey(activity.context,2130968734,activity,secondTierCodes,3);
        IndicatorTable.putColorKey(activity.context,2130968766,activity,secondTierCodes,4);
        // This is a literal key, not a resolved color. Its value of -1 makes band 3 divide the
        // two-digit number by ten.
        secondTierCodes.put("#FFD700",-1);
        secondTierCodes.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968753)),-2);

        multipliers.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968619)),1f);
        multipliers.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968744)),2f);
        multipliers.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968734)),3f);
        multipliers.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968766)),4f);
        multipliers.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968683)),0.5f);
        multipliers.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968611)),0.25f);
        multipliers.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968763)),0.1f);
        IndicatorTable.putPair(0.05f,multipliers,main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968685)),5f,"#FFD700");
        multipliers.put(main.colorToHex(activity,ColorResolver.resolveColor(activity.context,2130968753)),10f);

        // reset and updateAllowedKeys pass this map to main.enableKeys, so it has to be filled
        // before either of them runs.
        main.collectViewIds(layoutMap,(LinearLayout) activity.findViewById(R.id.keyboard_frame));
    }

    /**
     * Puts a constructed indicator back into its start state: level 4, no picks, default tints,
     * HRM prompt, and first-tier keys enabled.
     */
    public static void reset(ColorIndicator colorIndicator){

        Drawable[] slots=colorIndicator.slotDrawables;
        HashSet<String> enabledKeys=colorIndicator.enabledKeys;
        Drawable[] rings=colorIndicator.ringDrawables;
        main mainActivity=colorIndicator.activity;

        // Because this assignment comes before the check below, the check finds level 4 and ring 0
        // gets the default tint.
        mainActivity.indicator.level=4;
        colorIndicator.selections.clear();

        int defaultRingTint=ColorResolver.resolveColor(mainActivity.context,2130968639);

        if (mainActivity.indicator.level!=5)  rings[0].setTint(defaultRingTint); else rings[0].setTint(ColorResolver.resolveColor(mainActivity.context,2130968753));

        // The loop starts at 1 because ring 0 is tinted above. Each pass also tints slot i-1, so
        // slot 0 gets one tint and slots 1 to 3 get the other; updateSlotTints later moves these
        // tints along.
        for (int i=1;i<rings.length;i++){

            rings[i].setTint(defaultRingTint);

            if (i-1==0 ) slots[i-1].setTint(ColorResolver.resolveColor(mainActivity.context,2130968605));
            else
                slots[i-1].setTint(ColorResolver.resolveColor(mainActivity.context,2130968702));

        }

        // The current prompt is logged unless it is already the HRM text, and the prompt is then
        // set to HRM.
        String str = ((TextView) mainActivity.findViewById(R.id.AA_prompts)).getText().toString();
        if(!str.equals(mainActivity.getString(R.string.HRM)))mainActivity.logEvent(str);
        ((TextView) mainActivity.findViewById(R.id.AA_prompts)).setText((mainActivity.getResources().getString(R.string.HRM)));

        // The result is the same as calling updateAllowedKeys with no picks.
        enabledKeys.clear();
        enabledKeys.addAll(colorIndicator.firstTierCodes.keySet());
        main.enableKeys(mainActivity,enabledKeys,colorIndicator.layoutMap);
    }
    /**
     * Selects the keys for the next pick: 0 or 1 picks use first-tier, 2 picks use second-tier, 3
     * use multipliers, and 4 enable nothing. With more than 4 picks, enabledKeys keeps its earlier
     * contents. main.enableKeys is called in every case.
     */
    public final void updateAllowedKeys(){

        if(selections.size()<2){
            enabledKeys.clear();
            enabledKeys.addAll(firstTierCodes.keySet());
        }


        if(selections.size()==2){
            enabledKeys.clear();
            enabledKeys.addAll(secondTierCodes.keySet());
        }


        if(selections.size()==3){
            enabledKeys.clear();
            enabledKeys.addAll(multipliers.keySet());
        }


        if(selections.size()==4){
            enabledKeys.clear();
        }

        main.enableKeys(activity,enabledKeys,layoutMap);


    }
    /**
     * Moves the slot tints around position selections.size(). Going forward at size 2, slot 1 gets
     * the tint that reset gives slots 1 to 3, and slot 2 gets slot 0's reset tint. Going back at
     * size 2, those two tints are swapped. At size 4 there is no slot 4, so only slot 3 changes;
     * at size 0 nothing changes.
     */
    public final void updateSlotTints(boolean isGoingForward){

        int cd=selections.size();

            if (cd>0){

                Drawable[] slots=this.slotDrawables;
                main mainActivity=this.activity;

                if(isGoingForward){

                    slots[cd-1].setTint(ColorResolver.resolveColor(mainActivity.context,2130968702));

                    if (cd==4)slots[cd-1].setTint(ColorResolver.resolveColor(mainActivity.context,2130968702));
                    else
                        slots[cd].setTint(ColorResolver.resolveColor(mainActivity.context,2130968605));

                } else {

                    if (cd==4) slots[cd-1].setTint(ColorResolver.resolveColor(mainActivity.context,2130968605));
                    else{
                        slots[cd-1].setTint(ColorResolver.resolveColor(mainActivity.context,2130968605));
                        slots[cd].setTint(ColorResolver.resolveColor(mainActivity.context,2130968702));
                    }
                }
            }
    }

    /**
     * Worked example: first-tier codes 4 and 7 give "47". A second-tier code of 2 gives
     * 47*10^2=4700.0, which main.formatValue formats. A multiplier of 5.0 adds " ±5.0%". Finally "
     * H" is appended unless the text already contains "H".
     */
    public final void updateDisplay(){

        String str = "";

        if (activity.indicator.level==4){

            // With fewer than four picks no value is built, and the prompt shows the HRM text.
            if (selections.size()>3){

                for (int i = 0; i<selections.size(); i++){

                    // If a first-tier entry is missing, "null" is appended and parseInt throws at
                    // band 3. If a second-tier entry is missing, unboxing throws. Either failure
                    // is logged with the picks and the partial text, and the loop carries on.
                    try {

                        switch (i){
                            case 0:
                            case 1:
                                str+= firstTierCodes.get(selections.get(i)); break;
                            case 2://Exponential notation
                                str             = main.formatValue(activity,    Integer.parseInt(str)*Math.pow(10,secondTierCodes.get(selections.get(i))));    break;
                            case 3:
                                str             =                                               str+" ±"+multipliers.get(selections.get(i))+"%";   break;
                        }

                    }catch (Exception e){

                        String sdata = "";
                        for(int k = 0; k< selections.size(); k++) sdata += selections.get(k)+" ";
                        sdata+=">> "+str;
                        activity.logEvent((e+" >> "+sdata));
                    }
                }
                if (!str.contains("H"))str+=" H";

            }else str=activity.getResources().getString(R.string.HRM);

        }

        // When the level is not 4, str stays empty, so the prompt shows the colorResistor text
        // followed by a space.
        if(str.equals(activity.getResources().getString(R.string.HRM)))((TextView) activity.findViewById(R.id.AA_prompts)).setText(str);
        else
            ((TextView) activity.findViewById(R.id.AA_prompts)).setText(activity.getString(R.string.colorResistor)+" "+str);
    }



}
