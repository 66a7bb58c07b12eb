package app.smd

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.androidsoft.smdcpnts.R
import com.androidsoft.smdcpnts.main
import http.HttpMethod
import request.HttpRequest
import app.ui.BackgroundRatioListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.Locale
import lanlatra.HttpUrl
import lanlatra.HttpUrlBuilder
import lanlatra.RequestBody
import lanlatra.SettingsStore

// This class allows to calculate value of marking on the SMD Component
// It calculates values of SMD resistor, EIA96 resistor codes and SMD Polar black capacitor marking
// It uses names of mainActivity keypad buttons for identification of pressed button
// In mode 0 the same fields hold the state of an HTTP request that is being built
class SmdValueCalculator {
    // 0 - HTTP request, 1 - polar black capacitor calculator, 2 - SMD resistor calculator
    @JvmField
    val mode: Int

    // resistor: characteristics for EIA96 resistors; capacitor: tolerances; request: headers
    @JvmField
    var store: Any? = null

    // resistor: multipliers; capacitor: unit suffixes; request: body
    @JvmField
    var values: Any? = null

    // reference to current mainActivity; request: tags
    @JvmField
    var activity: Any? = null

    // keypad buttons; request: url
    @JvmField
    var buttonMap: Any? = null

    // current multiplier (R, M, etc.) or capacitor sign; request: method
    @JvmField
    var method: String? = null

    /**
     * Takes the defaults of the constructor below, so build() throws "url == null" until setUrl
     * is called.
     */
    constructor(flag: Boolean) : this()

    // Constructor for HTTP request state
    constructor() {
        // The defaults are GET, no body, empty tags and an empty header store.
        mode = 0
        activity = LinkedHashMap<Any?, Any?>()
        method = "GET"
        store = SettingsStore(0)
    }

    //
    // new SMD resistor calculator
    //
    constructor(mainActivity: main) {
        mode = 2                                                                                    //  SMD resistor calculator
        activity = mainActivity
        val store = HashMap<String, Any>()
        this.store = store
        val values = HashMap<String, Any>()
        this.values = values
        mainActivity.logEvent("SMDresistor")
        mainActivity.underlined = false
        // An empty method means no multiplier letter yet. onKeyPressed and updateKeypad
        // dereference it with !!, so it must not be null.
        method = ""

        // Array of characteristics for EIA96 resistors
        store["01"] = 100.0
        store.put("02", 102.0)
        store.put("03", 105.0)
        store.put("04", 107.0)
        store.put("05", 110.0)
        store.put("06", 113.0)
        store.put("07", 115.0)
        store.put("08", 118.0)
        store.put("09", 121.0)
        store.put("10", 124.0)
        store.put("11", 127.0)
        store.put("12", 130.0)
        store.put("13", 133.0)
        store.put("14", 137.0)
        store.put("15", 140.0)
        store.put("16", 143.0)
        store.put("17", 147.0)
        store.put("18", 150.0)
        store.put("19", 154.0)
        store.put("20", 158.0)
        store.put("21", 162.0)
        store.put("22", 165.0)
        store.put("23", 169.0)
        store.put("24", 174.0)
        store.put("25", 178.0)
        store.put("26", 182.0)
        store.put("27", 187.0)
        store.put("28", 191.0)
        store.put("29", 196.0)
        store.put("30", 200.0)
        store.put("31", 205.0)
        store.put("32", 210.0)
        store.put("33", 215.0)
        store.put("34", 221.0)
        store.put("35", 226.0)
        store.put("36", 232.0)
        store.put("37", 237.0)
        store.put("38", 243.0)
        store.put("39", 249.0)
        store.put("40", 255.0)
        store.put("41", 261.0)
        store.put("42", 267.0)
        store.put("43", 274.0)
        store.put("44", 280.0)
        store.put("45", 287.0)
        store.put("46", 294.0)
        store.put("47", 301.0)
        store.put("48", 309.0)
        store.put("49", 316.0)
        store.put("50", 324.0)
        store.put("51", 332.0)
        store.put("52", 340.0)
        store.put("53", 348.0)
        store.put("54", 357.0)
        store.put("55", 365.0)
        store.put("56", 374.0)
        store.put("57", 383.0)
        store.put("58", 392.0)
        store.put("59", 402.0)
        store.put("60", 412.0)
        store.put("61", 422.0)
        store.put("62", 432.0)
        store.put("63", 442.0)
        store.put("64", 453.0)
        store.put("65", 464.0)
        store.put("66", 475.0)
        store.put("67", 487.0)
        store.put("68", 499.0)
        store.put("69", 511.0)
        store.put("70", 523.0)
        store.put("71", 536.0)
        store.put("72", 549.0)
        store.put("73", 562.0)
        store.put("74", 576.0)
        store.put("75", 590.0)
        store.put("76", 604.0)
        store.put("77", 619.0)
        store.put("78", 634.0)
        store.put("79", 649.0)
        store.put("80", 665.0)
        store.put("81", 681.0)
        store.put("82", 698.0)
        store.put("83", 715.0)
        store.put("84", 732.0)
        store.put("85", 750.0)
        store.put("86", 768.0)
        store.put("87", 787.0)
        store.put("88", 806.0)
        store.put("89", 825.0)
        store.put("90", 845.0)
        store.put("91", 866.0)
        store.put("92", 887.0)
        store.put("93", 909.0)
        store.put("94", 931.0)
        store.put("95", 953.0)
        store.put("96", 976.0)
        store.put("97", 0.0)
        store.put("98", 0.0)
        store.put("99", 0.0)
        store.put("00", 0.0)

        // Array of multipliers for EIA96 codes
        values["Z"] = 0.001
        values.put("R", 0.01)
        // R and Y share 0.01, S and X share 0.1, and B and H share 10.
        values.put("Y", 0.01)
        values.put("S", 0.1)
        values.put("X", 0.1)
        values.put("A", 1.0)
        values.put("B", 10.0)
        values.put("H", 10.0)
        values.put("C", 100.0)
        values.put("D", 1000.0)
        values.put("E", 10000.0)
        values.put("F", 100000.0)

        // buttons of the resistor keypad
        buttonMap = HashMap<String, Any>()

        // Let's detect availability of calculator keypad layout  R.id.keypad
        if (mainActivity.findViewById<View>(R.id.keypad) != null) {
            main.collectViewIds(
                buttonMap as HashMap<String, Any>,
                mainActivity.findViewById(R.id.keypad)
            )
            // reset shows the starting keypad from the collected buttons, so it runs after
            // collectButtons. Without the keypad layout, reset is not called.
            reset()
        }
    }

    //
    // new SMD polar black capacitor calculator for the selected marking variant
    //
    constructor(mainActivity: main, code: Int) {
        mode = 1                                                                                    // Polar Black Capacitor calculator
        activity = mainActivity
        // The capacitor sign stays in method for the whole session and is appended to every value
        // line. reset in mode 1 does not clear it.
        method = mainActivity.getString(R.string.capacitor_sign)
        val store = HashMap<String, Any>()
        this.store = store
        val values = ArrayList<Any>()
        this.values = values
        mainActivity.logEvent("SMDPolarBlackCapacitor")
        val drawable: Drawable
        when (code) {
            R.id.radioButtonA -> {
                drawable = mainActivity.context.getDrawable(R.drawable.polar_black_a)
            }

            R.id.radioButtonB -> {
                drawable = mainActivity.context.getDrawable(R.drawable.polar_black_b)
            }

            R.id.radioButtonC -> {
                drawable = mainActivity.context.getDrawable(R.drawable.polar_black_c)
            }

            else -> {
                drawable = mainActivity.context.getDrawable(R.drawable.polar_ms)
            }
        }
        val imageView = mainActivity.findViewById<ImageView>(R.id.imageView1)
        // This throws if the layout has no imageView1.
        imageView!!.background = drawable
        imageView.viewTreeObserver.addOnGlobalLayoutListener(
            BackgroundRatioListener(imageView, 1)
        )

        mainActivity.underlined = false

        // Unit suffix for the smaller equivalent
        values.add(" " + mainActivity.getString(R.string.capacitor_multiplier))
        // Tolerance letters of polar capacitors, in percent
        store["F"] = "1"
        store.put("G", "2")
        store.put("J", "5")
        store.put("K", "10")
        store.put("M", "20")
        buttonMap = HashMap<String, Any>()

        // Let's detect availability of calculator keypad layout  R.id.keypad_polar
        if (mainActivity.findViewById<View>(R.id.keypad_polar) != null) {
            main.collectViewIds(
                buttonMap as HashMap<String, Any>,
                mainActivity.findViewById(R.id.keypad_polar)
            )
            reset()
        }
    }

    //
    // handles a pressed keypad button: appends it to the code and shows the decoded value
    //
    fun onKeyPressed(view: View) {
        val mainActivity = activity as main
        // The displayed code is the only copy of the input, so it is read back from the view on
        // each key press.
        var currentCode = mainActivity.findViewById<TextView>(R.id.valueOfCode)!!.text.toString()
        val key = (view as Button).text.toString()
        // While method is empty, any letter is accepted after exactly two characters. Before that
        // only R or M, which mark a decimal point, are accepted. The letter is kept in method so
        // later keys can see it.
        if ("ZYSXABHCDEFRM".contains(key) && method!!.isEmpty()) {
            if (currentCode.length == 2) {
                method = key
                currentCode += key
            } else if (key == "R" || key == "M") {
                method = key
                currentCode += key
            }
        } else if (!"ZYSXABHCDEFRM".contains(key) && method!!.isEmpty()) {
            // The underscore key sets the underlined flag instead of adding a character.
            if (key == mainActivity.getString(R.string.underscore_key)) {
                mainActivity.underlined = true
            } else {
                currentCode += key
            }
        } else if (!"ZYSXABHCDEFRM".contains(key) && currentCode.length < 3) {
            currentCode += key
        } else if (!"ZYSXABHCDEFRM".contains(key) && currentCode.length < 4 && method == "R") {
            currentCode += key
        }
        // Codes of five or more characters are neither shown nor decoded, but the keypad is still
        // updated.
        if (currentCode.length < 5) {
            val string = SpannableString(currentCode)
            if (mainActivity.underlined) {
                string.setSpan(UnderlineSpan(), 0, currentCode.length, 0)
            }
            mainActivity.findViewById<TextView>(R.id.valueOfCode)!!.text = string
            val decoded = decodeValue(currentCode)
            // The value line is only replaced for three or more characters that decode. Otherwise
            // the previous text stays.
            if (currentCode.length > 2 && decoded.isNotEmpty()) {
                mainActivity.findViewById<TextView>(R.id.valueOfSMD)!!.text =
                    mainActivity.getString(R.string.value_prefix) + decoded
            }
        }
        updateKeypad(currentCode)
    }

    //
    // builds the request from the current url, method, headers, body and tags
    //
    fun build(): HttpRequest {
        // The url is required. Method, headers, body and tags are read from the fields this mode
        // reuses.
        val url = buttonMap as HttpUrl? ?: throw IllegalStateException("url == null")
        val method = this.method
        val headers = (store as SettingsStore).build()
        val body = values as RequestBody?
        val tags = activity as LinkedHashMap<Any?, Any?>
        // Tags are copied into an unmodifiable map, so later changes here do not reach the built
        // request. An empty set uses emptyMap without copying.
        val immutableTags: Map<Any?, Any?> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return HttpRequest(url, method!!, headers, body, immutableTags)
    }

    //
    // Calculator state reset:
    // save result of previous calculation,
    // show active keyboard layout for new calculation
    //
    fun reset() {
        val mainActivity = activity as main
        val map = buttonMap as HashMap<String, Any>
        when (mode) {
            1 -> {
                main.enableKeys(mainActivity, "0123456789FGJMK", map)
                var s = mainActivity.findViewById<TextView>(R.id.valueOfSMD)!!.text.toString()

                // If it is not equal to default value - save old value
                if (s != mainActivity.getString(R.string.empty_capacitor_value)) {
                    // The old result is saved as "code = value" before the fields are cleared,
                    // because it is read from them. The placeholder value is never saved.
                    s = (mainActivity.findViewById<TextView>(R.id.valueOfCode)!!.text.toString()
                            + " = " + s)
                    mainActivity.logEvent(s)
                }

                // Clear calculator state
                mainActivity.findViewById<TextView>(R.id.valueOfCode)!!.text = ""
                mainActivity.findViewById<TextView>(R.id.valueOfSMD)!!.text =
                    mainActivity.getString(R.string.empty_capacitor_value)
            }

            else -> {
                main.enableKeys(mainActivity, "0123456789R", map)
                var s = mainActivity.findViewById<TextView>(R.id.valueOfSMD)!!.text.toString()

                // If it is not equal to default value - save old value
                if (s != mainActivity.getString(R.string.empty_resistor_value)) {
                    s = (mainActivity.findViewById<TextView>(R.id.valueOfCode)!!.text.toString()
                            + " = " + s)
                    mainActivity.logEvent(s)
                }

                // Clear calculator state
                mainActivity.findViewById<TextView>(R.id.valueOfSMD)!!.text = mainActivity.resources
                    .getString(R.string.empty_resistor_value)
                mainActivity.findViewById<TextView>(R.id.valueOfCode)!!.text = ""
                // Clearing method and the underlined flag starts a new resistor code with no
                // letter. Mode 1 keeps method because it holds the capacitor sign.
                method = ""
                mainActivity.underlined = false
            }
        }
    }

    //
    //  replaces all values of a header with the given one
    //
    fun saveValue(key: String, value: String) {
        // Name and value are checked before removeAll, so if a check throws, the header keeps its
        // existing values.
        val headers = store as SettingsStore
        HttpMethod.checkName(key)
        HttpMethod.checkValue(value, key)
        headers.removeAll(key)
        headers.add(key, value)
    }

    fun setMethod(method: String, body: RequestBody?) {
        // All checks run before any field is written, so a rejected call leaves method and body
        // unchanged.
        require(!method.isEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            // These methods require a body. Any other method given a body must pass
            // permitsRequestBody.
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
                val buf = StringBuilder()
                buf.append("method ")
                buf.append(method)
                buf.append(" must have a request body.")
                throw IllegalArgumentException(buf.toString())
            }
        } else if (!HttpMethod.permitsRequestBody(method)) {
            val buf2 = StringBuilder()
            buf2.append("method ")
            buf2.append(method)
            buf2.append(" must not have a request body.")
            throw IllegalArgumentException(buf2.toString())
        }

        this.method = method
        this.values = body
    }

    //
    // this function updates keyboard.
    //
    fun updateKeypad(currentCode: String) {
        val mainActivity = activity as main
        val map = buttonMap as HashMap<String, Any>

        //// definition of various valid combinations of letters and digits in calculator input value
        // If the code is complete - then no more buttons are available
        if (currentCode.length == 4 || method!!.isNotEmpty() && currentCode.length == 3 && method != "R") {
            main.enableKeys(mainActivity, "", map)
            return
        }

        // No multiplier letter yet and at most two characters, or R / M already entered
        if (method!!.isEmpty() && currentCode.length <= 2 || currentCode.contains("R") || currentCode.contains(
                "M"
            )
        ) {
            // If there are 2 digits entered - allow multiplier letters
            if (currentCode.length == 2 && !(currentCode.contains("R") || currentCode.contains("M"))) {
                // For "00" block zero for next number
                if (currentCode == "00") {
                    // After "00" the zero is hidden, so "000" cannot be typed. Letters are offered
                    // because two characters are in.
                    main.enableKeys(mainActivity, "0123456789".replace("0", "")
                                +  "ZYSXABHCDEFRM"
                        , map)
                }
                else {
                    main.enableKeys(mainActivity, "0123456789ZYSXABHCDEFRM", map)
                }
            }
            else
                // ability to add M and R multipliers for future selection

                if (!currentCode.contains("M") && !currentCode.contains("R")) {
                    // We have no digits typed yet - display 0..9 and "R" for decimal point
                    if (currentCode.isEmpty()) {
                        // M is not offered on an empty code, so the keypad never lets M come
                        // first.
                        main.enableKeys(mainActivity, "0123456789R", map)
                    } else {
                        main.enableKeys(mainActivity, "0123456789RM", map)
                    }
                } else {
                    // After R or M only digits follow.
                    main.enableKeys(mainActivity, "0123456789", map)
                }
        } else if (mainActivity.underlined) {
            // The code is three plain digits already underlined, so "_" is not offered again.
            main.enableKeys(mainActivity, "0123456789", map)
        } else {
            // allow "_" to mark the code as underlined
            main.enableKeys(mainActivity, "0123456789_", map)
        }
    }

    //
    // this function chooses proper keys of the polar capacitor keypad to display
    //
    fun updateKeypadSuffix(currentCode: String) {
        var currentCode = currentCode
        val map = buttonMap as HashMap<String, Any>
        val mainActivity = activity as main

        // If code has 4 elements  - then nothing more to display
        if (currentCode.length == 4) {
            main.enableKeys(mainActivity, "", map)
            return
        }

        // If there NO digits typed yet then display buttons for letters and digits
        if (currentCode.isEmpty()) {
            // An empty capacitor code may start with a tolerance letter or a digit.
            main.enableKeys(mainActivity, "FGJMK0123456789", map)
            return
        }

        // Remove first character of string value if it is one of polar letters
        if ("FGJMK".contains(currentCode.substring(0, 1))) {
            // The leading tolerance letter is dropped only to count digits, so "F10" is treated as
            // "10".
            currentCode = currentCode.substring(1)
        }

        // And select additional buttons by length of result string
        when (currentCode.length) {
            1 -> {
                // If first number typed  is "0" - then we can NOT type zero for second number

                if (currentCode == "0") {
                    // A leading 0 cannot be followed by another 0.
                    main.enableKeys(mainActivity, "0123456789".replace("0", ""), map)
                }
                else {
                    main.enableKeys(mainActivity, "0123456789", map)
                }
            }

            0 -> {
                // After a leading tolerance letter only digits follow.
                main.enableKeys(mainActivity, "0123456789", map)
            }

            2 -> {
                // The third digit is the exponent, limited here to 0..5.
                main.enableKeys(mainActivity, "012345", map)
            }

            3 -> {
                // Three digits with no leading letter still need the trailing tolerance letter.
                main.enableKeys(mainActivity, "FGJMK", map)
            }

        }
    }

    //
    // If we still have any digits pressed  -   then show additional information about current value of marking
    // in the base unit and in larger units
    //
    fun showEquivalents(currentCode: String) {
        val store = this.store as HashMap<String, Any>
        val values = this.values as ArrayList<Any>
        val method = this.method
        val mainActivity = activity as main

        // If we still have any digits pressed
        if (currentCode.isEmpty()) return

        var value: BigDecimal
        var factor: BigDecimal
        var i: Int
        // Four characters hold two mantissa digits, one exponent digit and a tolerance letter,
        // either first or last. "105K" gives 10 × 10^5 = 1000000 ±10%, and "F476" gives 47 × 10^6
        // ±1%.
        if (currentCode.length == 4) {
            try {
                val mantissa: String
                val exponent: String
                val multiplier: String
                if (!"FGJMK".contains(currentCode.substring(0, 1))) {
                    mantissa = currentCode.substring(0, 2)
                    exponent = currentCode.substring(2, 3)
                    multiplier = currentCode.substring(3, 4)
                } else {
                    mantissa = currentCode.substring(1, 3)
                    exponent = currentCode.substring(3, 4)
                    multiplier = currentCode.substring(0, 1)
                }

                // We have 2 digits, exponent digit and tolerance letter

                // "01" is a mantissa
                value = BigDecimal(mantissa)
                // then add zeros , according to exponent
                val builder = StringBuilder("1")
                // The builder yields "1" followed by one zero per exponent step, i.e. 10^exponent.
                // A non-digit exponent throws and is caught below.
                i = 0
                while (i < exponent.toInt()) {
                    builder.append("0")
                    i += 1
                }

                factor = BigDecimal(builder.toString())

                // multiply mantissa by exponent factor
                value = value.multiply(factor)

                // code current value as text with its tolerance
                var valueRel =
                    mainActivity.getString(R.string.smd_codes_message) + ":\n\n" + value.toPlainString() + " " + mainActivity.getString(
                        R.string.smd_codes_message2
                    ) + method + " ±" + (store[multiplier] as String?) + "%"
                // each further unit is 1000 times larger
                factor = BigDecimal(1000)
                i = 0
                // Each suffix in values adds one more line, divided by a further 1000.
                while (i < values.size) {
                    // divide current value by appropriate factor
                    value = value.divide(factor, 2, RoundingMode.HALF_UP)

                    // code current value as text
                    valueRel += "\n" + value.toPlainString() + values[i] as String + method + " ±" + (store[multiplier] as String?) + "%"

                    i++
                }
                mainActivity.findViewById<TextView>(R.id.valueOfSMD)!!.text = valueRel
            } catch (d: Exception) {
                // Unexpected abnormal situation  - discard input
            }
            // Any exception leaves the displayed value as it was.
            return
        } else if (currentCode.length == 3) {
            // If first char is not a tolerance letter then this string is
            // an exponentially represented number
            if (!"FGJMK".contains(currentCode.substring(0, 1))) {
                // Three characters starting with a tolerance letter show nothing yet. Digit-led
                // codes show the value without a tolerance.
                try {
                    val string1 = currentCode.substring(0, 2)
                    val string2 = currentCode.substring(2, 3)
                    // "01" is a mantissa
                    value = BigDecimal(string1)

                    // then add zeros , according to exponent
                    val builder = StringBuilder("1")
                    i = 0
                    while (i < string2.toInt()) {
                        builder.append("0")
                        i += 1
                    }

                    factor = BigDecimal(builder.toString())

                    // multiply mantissa by exponent factor
                    value = value.multiply(factor)
                    // code current value as text
                    var valueRel =
                        mainActivity.getString(R.string.smd_codes_message) + ":\n\n" + value.toPlainString() + " " + mainActivity.getString(
                            R.string.smd_codes_message2
                        ) + method

                    // each further unit is 1000 times larger
                    factor = BigDecimal(1000)
                    i = 0
                    while (i < values.size) {
                        // divide current value by appropriate factor
                        value = value.divide(factor, 2, RoundingMode.HALF_UP)
                        // code current value as text
                        valueRel += "\n" + value.toPlainString() + values[i] as String + method
                        i++
                    }
                    mainActivity.findViewById<TextView>(R.id.valueOfSMD)!!.text = valueRel
                } catch (d: Exception) {
                    // Unexpected abnormal situation  - discard input
                }
            }
        }
    }

    //
    // decodes the resistor marking into a formatted value, or "" if it can't be decoded yet
    //
    fun decodeValue(currentCode: String): String {
        var line = currentCode
        val mainActivity = activity as main

        // Detect if there is at least one letter in input
        val length = currentCode.length
        var hasLetters = false
        var w = 0
        while (w < currentCode.length) {
            val ch = currentCode.substring(w, w + 1)
            if ("ZYSXABHCDEFRM".contains(ch)) {
                hasLetters = true
                break
            }
            w++
        }

        // If there is 3 characters in input then
        if (length == 3) {
            // R in the first two positions marks the decimal point
            if (currentCode.contains("R")
                && (currentCode.indexOf("R") < 2)
            ) {
                // The power is the R position minus the digits after it: "4R7" gives 10^(1+1-3) =
                // 0.1, so 47 becomes 4.7; "R47" gives 10^-2, so 0.47.
                val factor1 = Math.pow(10.0,
                    currentCode.indexOf("R") + 1.0 - currentCode.length
                )
                return main.formatValue(
                    mainActivity,
                    scaleAndRound(currentCode.replace("R", "").toDouble(), factor1, "%1.3f")
                )
            }
            // M marks the decimal point of a milli value
            if (currentCode.contains("M")) {
                // M at index 1 scales by 0.0001 and M at any other index by 0.001: "4M7" gives 47
                // × 0.0001 = 0.0047, and "47M" gives 47 × 0.001 = 0.047.
                val factor3 = if (currentCode.indexOf("M") == 1) {
                    0.0001
                } else {
                    0.001
                }
                return main.formatValue(
                    mainActivity,
                    scaleAndRound(currentCode.replace("M", "").toDouble(), factor3, "%1.6f")
                )
            }
            // If string has digits only then interpret it as
            // mantissa and exponent
            if (!hasLetters) {
                // An underlined code is not read as mantissa and exponent. All three digits are
                // scaled into a milli value, so "102" gives 0.102 after six-place rounding.
                if (!mainActivity.underlined) {
                    // Plain digits are two significant digits and a power of ten, so "472" is 47 ×
                    // 10^2 = 4700.
                    return main.formatValue(
                        mainActivity,
                        scaleAndRound(
                            currentCode.substring(0, 2).toInt().toDouble(),
                            Math.pow(10.0, currentCode.substring(2).toInt().toDouble()),
                            "%1.3f"
                        )
                    )
                }
                // underlined code: three digits of a milli value
                return main.formatValue(
                    mainActivity,
                    scaleAndRound(currentCode.substring(0, 3).toInt().toDouble(), 0.0010000000474974513, "%1.6f")
                )
            }

            // 01..96 and a multiplier letter - we interpret it as EIA96 code
            val factor = ((store as HashMap<*, *>)[currentCode.substring(0, 2)] as Double?)!!
            // The third character must be a key of the multiplier table. An unknown letter makes
            // the !! here throw.
            val multiplier = ((values as HashMap<*, *>)[currentCode.substring(2)] as Double?)!!
            // "68C" gives 499 × 100 = 49900. Codes 97, 98, 99 and 00 are in the table with 0.0, so
            // they decode to 0.
            var valueRel = "EIA96 = " + main.formatValue(mainActivity, scaleAndRound(factor, multiplier, "%1.3f"))

            // With R in third position the code is also shown as a plain value. "47R" is EIA96 301
            // × 0.01 = 3.01, and 47 as a resistor value.
            if ((currentCode.indexOf("R") == 2)
            ) {
                // the same code read as a resistor value
                valueRel += "\n" + mainActivity.getString(R.string.smd_resistor_value) + " " + main.formatValue(
                    mainActivity,
                    scaleAndRound(currentCode.replace("R", "").toDouble(), 1.0, "%1.3f")
                )
            }
            return valueRel
        } else if (length == 4) {
            // With four characters R still marks the decimal point: "47R5" gives 10^(2+1-4) = 0.1,
            // so 475 becomes 47.5; "470R" gives 10^0, so 470.
            if (currentCode.contains("R")) {
                // R marks the decimal point
                val factor2 = Math.pow(10.0,
                    (currentCode.indexOf("R") + 1 - currentCode.length).toDouble()
                )
                return main.formatValue(
                    mainActivity,
                    scaleAndRound(currentCode.replace("R", "").toDouble(), factor2, "%1.3f")
                )
            }
            if (!hasLetters) {
                // if we have "_" in code then it is an underlined code: multiply it by 0.001
                if (currentCode.contains("_")) {
                    // Setting the underlined flag here also affects later key presses and the
                    // keypad.
                    mainActivity.underlined = true
                    line = currentCode.replace("_", "")
                }
                // Four plain digits are three significant digits and an exponent, so "4702" gives
                // 470 × 10^2 = 47000. When underlined, the fourth digit is not used and the first
                // three are multiplied by 0.001, so "1002" gives 0.1.
                return main.formatValue(
                    mainActivity,
                    scaleAndRound(
                        line.substring(0, 3).toDouble(),
                        if (!mainActivity.underlined) Math.pow(10.0, line.substring(3).toInt().toDouble()) else 0.001,
                        "%1.3f"
                    )
                )
            }
        }
        // Other lengths, and four-character codes with a letter other than R, give "".
        // onKeyPressed then leaves the value line as it is.
        return ""
    }

    fun setUrl(url: String) {
        var url = url
        // web socket urls are requested over http
        if (url.startsWith("ws:", ignoreCase = true)) {
            url = "http:" + url.substring(3)
        } else if (url.startsWith("wss:", ignoreCase = true)) {
            url = "https:" + url.substring(4)
        }

        val builder = HttpUrlBuilder()
        builder.parse(null, url)
        // The parsed url is kept in buttonMap, which build() reads back.
        buttonMap = builder.build()
    }

    companion object {
        // Multiply and round the result with the given format
        @JvmStatic
        fun scaleAndRound(value: Double, factor: Double, format: String): Double {
            return String.format(Locale.ENGLISH, format, value * factor).replace(",", ".").toDouble()
        }
    }
}
