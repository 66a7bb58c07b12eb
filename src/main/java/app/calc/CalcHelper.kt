/*
 * One class whose four untyped slots (primary, secondary, host, source) hold different objects
 * depending on which constructor built the instance and the kind it records. The activity
 * constructor with kind 5 builds a capacitor-code screen: applyInput, clearDisplay and
 * capacitorValue read its tolerance map, letter string and key views. Other kinds passed to that
 * constructor build a resistor-code screen that uses letter and digit key-id sets with
 * resistorValue and updateCodeStatus. The no-argument constructor builds three deques that
 * finished, promoteCalls and runningCount share under the instance lock, and ensureExecutor fills
 * source with a thread pool on first use. Other constructors prepare an emoji metadata index,
 * pager accessibility actions and a transport whose send schedules an event. Each method casts the
 * slots to the types its own constructor stored, so a call on an instance built for another role
 * fails at the cast.
 */
package app.calc

import D.Y_2
import X1.Om
import app.ui.BackgroundRatioListener
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import c0.C0_2
import com.androidsoft.smdcpnts.main
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.J_2
import java.math.BigDecimal
import java.math.MathContext
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.androidsoft.smdcpnts.R

/* Shared holder for several helpers; [kind] selects which one an instance serves. */
@Suppress("UNCHECKED_CAST")
class CalcHelper : Transport {
    /**
     * Set once by every constructor; clearDisplay takes its resistor branch only when this is 4.
     */
    @JvmField val kind: Int
    /**
     * Holds the key-view map (capacitor), the letter key ids (resistor), a deque (kind 1), the
     * emoji char array, the backward pager action, or the Encoding that send reads.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    /**
     * Holds the activity for both code screens; for kind 1 it is the deque that finished removes
     * calls from.
     */
    @JvmField var host: Any? = null
    /**
     * Stays null for kind 1 until ensureExecutor stores the thread pool in it.
     */
    @JvmField var source: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(source: Any?, primary: Any?, secondary: Any?, host: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.primary = primary
        this.secondary = secondary
        this.host = host
    }

    constructor(scope: CoroutineScope, onComplete: (Throwable?) -> Unit, consumer: MessageConsumer) {
        this.kind = 0
        this.source = scope
        this.primary = consumer
        this.secondary = J_2.D(Int.MAX_VALUE, null, 6)
        // Counter that starts at zero.
        this.host = AtomicInteger(0)
        // A handler is attached only when the scope's context holds a job.
        val job = scope.coroutineContext[Job]
        if (job != null) {
            val handler = E2.d_2(onComplete, 1, this)
            job.invokeOnCompletion(handler)
        }
    }

    constructor() {
        this.kind = 1
        primary = ArrayDeque<Any?>()
        secondary = ArrayDeque<Any?>()
        host = ArrayDeque<Any?>()
    }

    constructor(typeface: Typeface, metadataList: M.b_2) {
        this.kind = 3
        this.host = typeface
        this.source = metadataList
        this.secondary = androidx.emoji2.text.r_2(1024)
        // Reads a vector length: a nonzero field offset plus b gives a position, the int stored
        // there is added to that position to reach the vector, and the vector's first int is its
        // length. With offset 8 and b 100, position is 108; if 20 is stored there, the length is
        // read at 128.
        val listOffset = metadataList.a(6)
        val charCount: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.b
            val vectorStart = (metadataList.e as ByteBuffer).getInt(position) + position
            charCount = (metadataList.e as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Two chars per item, because Character.toChars writes a supplementary code point as a
        // surrogate pair; item i gets slots i*2 and i*2+1.
        primary = CharArray(charCount * 2)
        val listOffset1 = metadataList.a(6)
        val itemCount: Int
        if (listOffset1 != 0) {
            val position = listOffset1 + metadataList.b
            val vectorStart = (metadataList.e as ByteBuffer).getInt(position) + position
            itemCount = (metadataList.e as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val item = androidx.emoji2.text.u_2(this, index)
            val metadata = item.b()
            val idOffset = metadata.a(4)
            // An item whose field 4 is absent writes code point 0 into its slots.
            Character.toChars(
                if (idOffset != 0) (metadata.e as ByteBuffer).getInt(idOffset + metadata.b) else 0,
                primary as CharArray,
                index * 2
            )
            val metadata1 = item.b()
            val codepointsOffset = metadata1.a(16)
            val codepointCount: Int
            if (codepointsOffset != 0) {
                val position = codepointsOffset + metadata1.b
                val vectorStart = (metadata1.e as ByteBuffer).getInt(position) + position
                codepointCount = (metadata1.e as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // The condition requires at least one codepoint; with zero, the end index passed to
            // the insert below would be -1.
            E0.a_2.e("invalid metadata codepoint length", codepointCount > 0)
            val root = secondary as androidx.emoji2.text.r_2
            val metadata2 = item.b()
            val codepointsOffset1 = metadata2.a(16)
            val codepointCount1: Int
            if (codepointsOffset1 != 0) {
                val position = codepointsOffset1 + metadata2.b
                val vectorStart = (metadata2.e as ByteBuffer).getInt(position) + position
                codepointCount1 = (metadata2.e as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount1 = 0
            }
            // The range is inclusive, so an item with three codepoints is inserted with indices 0
            // to 2.
            root.a(item, 0, codepointCount1 - 1)
        }
    }

    constructor(pager: a0.p_2) {
        this.kind = 2
        this.host = pager
        // source gets the handler built with 0, which setupAccessibilityActions offers as the
        // forward action; primary gets the one built with 1 as the backward action.
        this.source = a0.j_2(this, 0)
        this.primary = a0.j_2(this, 1)
    }

    constructor(activity: main, kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.host = activity
                val tolerances = HashMap<String, String>()
                source = tolerances
                activity.logEvent("RoundCapacitor")
                activity.onHomeScreen = false
                tolerances["C"] = "\u00b10.25pF"
                tolerances["D"] = "\u00b10.5pF"
                tolerances["E"] = "\u00b11pF"
                tolerances["G"] = "\u00b12%"
                tolerances["J"] = "\u00b15%"
                tolerances["K"] = "\u00b110%"
                tolerances["L"] = "\u00b115%"
                tolerances["M"] = "\u00b120%"
                tolerances["N"] = "\u00b130%"
                tolerances["Z"] = activity.resources.getString(R.string.tolerance_z)
                // keys.toString() gives text like "[C, D, E]", so this leaves "C D E"; the spaces
                // stay, and the letter order follows the HashMap and is not fixed.
                secondary = tolerances.keys.toString().replace(",", "").replace("[", "").replace("]", "")
                val views = HashMap<String, View>()
                primary = views
                val layout = activity.findViewById<LinearLayout>(R.id.round_keys)
                if (layout != null) {
                    // Views are collected only when the round_keys layout is present, so the map
                    // can stay empty.
                    main.collectViewIds(views, layout)
                }
                val image = activity.findViewById<ImageView>(R.id.round_image)
                if (image != null) {
                    image.viewTreeObserver.addOnGlobalLayoutListener(BackgroundRatioListener(image, 0))
                    // The display is reset only when the round image exists.
                    clearDisplay()
                }
            }
            else -> {
                this.host = activity
                val letterKeys = HashSet<Int>()
                primary = letterKeys
                val digitKeys = HashSet<Int>()
                secondary = digitKeys
                activity.logEvent("CodeResistor")
                activity.onHomeScreen = false
                letterKeys.add(R.id.cr_r)
                letterKeys.add(R.id.cr_e)
                letterKeys.add(R.id.cr_k)
                letterKeys.add(R.id.cr_m)
                letterKeys.add(R.id.cr_g)
                digitKeys.add(R.id.cr_0)
                digitKeys.add(R.id.cr_1)
                digitKeys.add(R.id.cr_2)
                digitKeys.add(R.id.cr_3)
                digitKeys.add(R.id.cr_4)
                digitKeys.add(R.id.cr_5)
                digitKeys.add(R.id.cr_6)
                digitKeys.add(R.id.cr_7)
                digitKeys.add(R.id.cr_8)
                digitKeys.add(R.id.cr_9)
                // resistorValue tries the letters in this order and uses the first one found in
                // the code.
                source = "REKMG"
            }
        }
    }

    /**
     * Chooses the keys allowed next from the code's length. Empty allows all digits and tolerance
     * letters and resets the display. A single "0" allows 1 to 9 only, and any other single digit
     * allows all digits. Two chars allow the multiplier digits 0 to 6 or a letter. A third char
     * that is a tolerance letter ("47J") allows nothing, while a third digit ("473") allows only
     * letters. Four chars allow nothing.
     */
    fun applyInput(requestBody: String) {
        val keys = secondary as String
        val views = primary as HashMap<String, View>
        val activity = host as main
        if (requestBody.isEmpty()) {
            main.enableKeys(activity, "0123456789" + keys, views)
            clearDisplay()
            return
        }
        if (requestBody.length < 2) {
            if (requestBody == "0") {
                main.enableKeys(activity, "0123456789".replace("0", ""), views)
                return
            } else {
                main.enableKeys(activity, "0123456789", views)
                return
            }
        }
        if (requestBody.length == 2) {
            main.enableKeys(activity, "0123456" + keys, views)
            return
        }
        if (requestBody.length == 4) {
            main.enableKeys(activity, "", views)
            return
        }
        if (keys.contains(requestBody.substring(2, 3))) {
            main.enableKeys(activity, "", views)
            return
        }
        else {
            main.enableKeys(activity, keys, views)
        }
    }

    fun clearDisplay() {
        when (kind) {
            // Resistor screen: the result is logged with its code unless it still shows the
            // prompt, then both texts and the key states are reset.
            4 -> {
                val activity = host as main
                val result = activity.findViewById<TextView>(R.id.result_text).text.toString()
                if (result != activity.getString(R.string.code_resistor_prompt)) {
                    val entry = "${activity.findViewById<TextView>(R.id.code_text).text} = $result"
                    activity.logEvent(entry)
                }
                activity.findViewById<TextView>(R.id.result_text).text = activity.getString(R.string.code_resistor_prompt)
                activity.findViewById<TextView>(R.id.code_text).text = ""
                // An empty code makes updateCodeStatus enable the letter keys and every digit key
                // except 0.
                updateCodeStatus("")
                return
            }
            else -> {}
        }
        val activity = host as main
        // Capacitor screen: digit keys are enabled again before the previous result is logged and
        // the texts are reset.
        main.enableKeys(activity, "0123456789", primary as HashMap<String, View>)
        val result = activity.findViewById<TextView>(R.id.result_text).text.toString()
        if (result != activity.getString(R.string.round_capacitor_prompt)) {
            activity.logEvent("${activity.findViewById<TextView>(R.id.code_text).text} = $result")
        }
        activity.findViewById<TextView>(R.id.result_text).text = activity.resources.getString(R.string.round_capacitor_prompt)
        activity.findViewById<TextView>(R.id.code_text).text = ""
    }

    /**
     * Synchronized, so concurrent callers create at most one pool. It has no core threads and an
     * unbounded maximum, and idle threads end after 60 seconds. The SynchronousQueue hands each
     * task straight to a thread, so a new thread starts whenever none is idle.
     */
    @Synchronized
    fun ensureExecutor() {
        if (source == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = W2.b_2.g_2 + " Dispatcher"
            source = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE,
                60L,
                unit,
                queue,
                W2.a_2(0, name, false)
            )
        }
    }

    /**
     * The removal happens under the lock and throws AssertionError when the call is absent from
     * host; promoteCalls then runs outside that lock.
     */
    fun finished(call: Z2.i_2) {
        val runningCalls = host as ArrayDeque<Any?>
        synchronized(this) {
            if (!runningCalls.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        promoteCalls()
    }

    fun promoteCalls() {
        val executableCalls = ArrayList<Any?>()
        // The deques are read under the same lock that finished and runningCount use.
        synchronized(this) {
            val iterator = (primary as ArrayDeque<Any?>).iterator()
            if (iterator.hasNext()) {
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                if ((secondary as ArrayDeque<Any?>).size < 64) {
                    throw NullPointerException()
                }
            }
            runningCount()
        }
        if (executableCalls.size <= 0) {
            return
        }
        if (executableCalls[0] == null) {
            ensureExecutor()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * The first letter of source found in the code decides its role. "4K7" has K at index 1,
     * becomes 4.7 and is multiplied by 1000, giving 4700. "R47" has R at index 0, becomes 0.47 and
     * is multiplied by 1. A letter past index 3 leaves the value at 0. R and E multiply by 1. With
     * no letter the code is parsed as a plain number, and an empty code gives 0.
     */
    fun resistorValue(code: String): String {
        val letters = source as String
        var i = 0
        var letter: String
        while (true) {
            if (i >= letters.length) {
                letter = ""
                break
            }
            val next = i + 1
            if (code.contains(letters.substring(i, next))) {
                letter = letters.substring(i, next)
                break
            }
            i = next
        }
        val empty = letter.isEmpty()
        var value = 0.0
        if (!empty) {
            val index = code.indexOf(letter)
            val factor: Double
            if (index != 0) {
                if (index != 1 && index != 2 && index != 3) {
                    factor = 1.0
                } else {
                    // The letter marks the decimal point, e.g. 4K7.
                    value = code.replace(letter, ".").toDouble()
                    val multiplier = when (letter) {
                        "G" -> 1E09F
                        "K" -> 1000.0F
                        "M" -> 1E06F
                        else -> 1.0F
                    }
                    factor = multiplier.toDouble()
                }
            } else {
                // A leading letter means a value below one, e.g. R47.
                value = ("0." + code.replace(letter, "")).toDouble()
                val multiplier = when (letter) {
                    "G" -> 1E09F
                    "K" -> 1000.0F
                    "M" -> 1E06F
                    else -> 1.0F
                }
                factor = multiplier.toDouble()
            }
            value *= factor
        } else if (!code.isEmpty()) {
            value = code.toDouble()
        }
        return main.formatValue(host as main, value)
    }

    /**
     * The first two chars are the significant digits and the third is a power of ten: "473" gives
     * 47000 pF, then 47 nF because the pF value is above 1000. "476" goes on to 47 µF. "102" is
     * exactly 1000 pF and shows no nF line, because the comparison is strict. A two-char code
     * gives only pF, and shorter codes give an empty value after the label.
     */
    fun capacitorValue(code: String): String {
        val tolerances = source as HashMap<String, String>
        var text: String
        if (code.length > 2) {
            var value = code.substring(0, 2).toDouble()
            if (code.length == 3) {
                // A third char outside 0–6, such as a tolerance letter, multiplies by 1: "47J"
                // gives 47 pF.
                val factor = if (!"0123456".contains(code.substring(2, 3))) Math.pow(10.0, 0.0)
                else Math.pow(10.0, code.substring(2, 3).toDouble())
                value *= factor
            } else if (code.length == 4) {
                val factor = Math.pow(10.0, code.substring(2, 3).toDouble())
                value *= factor
            }
            var decimal = BigDecimal(value)
            text = decimal.toPlainString() + " pF"
            if (code.length == 4) {
                // Only four-char codes repeat their tolerance on the nF and µF lines; a three-char
                // code with a letter shows it on the pF line alone.
                text = text + " " + tolerances[code.substring(3, 4)]
            } else if (code.length == 3 && tolerances[code.substring(2, 3)] != null) {
                text = text + " " + tolerances[code.substring(2, 3)]
            }
            if (decimal.compareTo(BigDecimal("1000")) > 0) {
                // DECIMAL32 keeps seven significant digits, so the division of a non-terminating
                // value does not throw.
                decimal = decimal.divide(BigDecimal("1000"), MathContext.DECIMAL32)
                text = text + "\n" + decimal.toPlainString() + " nF"
                if (code.length == 4) {
                    text = text + " " + tolerances[code.substring(3, 4)]
                }
            }
            if (decimal.compareTo(BigDecimal("1000")) > 0) {
                val micro = decimal.divide(BigDecimal("1000"), MathContext.DECIMAL32)
                text = text + "\n" + micro.toPlainString() + " \u00b5F"
                if (code.length == 4) {
                    text = text + " " + tolerances[code.substring(3, 4)]
                }
            }
        } else if (code.length == 2) {
            val value = code.substring(0, 2).toDouble()
            text = BigDecimal(value).toPlainString() + " pF"
        } else {
            text = ""
        }
        return (host as main).getString(R.string.capacitor_label) + ":\n" + text
    }

    /**
     * Counts the secondary and host deques together under the instance lock.
     */
    @Synchronized
    fun runningCount(): Int {
        return (secondary as ArrayDeque<Any?>).size + (host as ArrayDeque<Any?>).size
    }

    /**
     * Builds a destination from the context's two values with DEFAULT priority and encodes the
     * event by applying the transformer to its payload with the stored encoding. The event and a
     * new callback are then handed as one task to the scheduler's executor. A null transformer
     * throws before anything is built.
     */
    override fun send(event: Event) {
        val callback = Om(12)
        val runtime = host as h0.p_2
        val context = source as h0.i_2
        val transformer = secondary as Transformer?
        if (transformer == null) {
            throw NullPointerException("Null transformer")
        }
        val encoding = primary as Encoding
        val scheduler = runtime.c
        val contextBuilder = h0.i_2.a()
        contextBuilder.w(context.a)
        contextBuilder.d = priority.Priority.DEFAULT
        contextBuilder.c = context.b
        val destination = contextBuilder.e()
        val eventBuilder = C0_2(4)
        eventBuilder.g = HashMap()
        eventBuilder.e = runtime.a.n()
        eventBuilder.f = runtime.b.n()
        eventBuilder.b = "PLAY_BILLING_LIBRARY"
        eventBuilder.d = h0.l_2(encoding, transformer.apply(event.payload) as ByteArray)
        eventBuilder.c = null
        val internalEvent = eventBuilder.d()
        val executorScheduler = scheduler as m0.a_2
        executorScheduler.b.execute(W0.b_2(executorScheduler, destination, callback, internalEvent))
    }

    /**
     * Turns key sets on or off from the code typed so far. An empty code turns on every letter and
     * digit key and then turns off 0; doing this the other way round would turn 0 back on.
     * Otherwise digits stay on until four chars are typed, and letters turn off once any letter of
     * source appears. "4K" keeps digits on and letters off, while "4700" turns digits off and
     * letters on.
     */
    fun updateCodeStatus(digit: String) {
        val digitKeys = secondary as HashSet<Int>
        val letterKeys = primary as HashSet<Int>
        val activity = host as main
        if (digit.isEmpty()) {
            main.setViewsEnabled(activity, true, letterKeys)
            val zeroKey = HashSet<Int>()
            zeroKey.add(R.id.cr_0)
            main.setViewsEnabled(activity, true, digitKeys)
            main.setViewsEnabled(activity, false, zeroKey)
            return
        }
        main.setViewsEnabled(activity, digit.length != 4, digitKeys)
        var found = false
        var i = 0
        while (i < digit.length) {
            val letters = source as String
            val next = i + 1
            if (letters.contains(digit.substring(i, next))) {
                found = true
            }
            i = next
        }
        main.setViewsEnabled(activity, !found, letterKeys)
    }

    /**
     * Makes the same pair of calls for each of the four page action ids before any action is added
     * back. Actions are added only when the adapter has items and s is set.
     */
    fun setupAccessibilityActions() {
        val backward = primary as a0.j_2
        val forward = source as a0.j_2
        val pager = host as a0.p_2
        var previousAction = android.R.id.accessibilityActionPageLeft
        Y_2.h(android.R.id.accessibilityActionPageLeft, pager)
        Y_2.f(0, pager)
        Y_2.h(android.R.id.accessibilityActionPageRight, pager)
        Y_2.f(0, pager)
        Y_2.h(android.R.id.accessibilityActionPageUp, pager)
        Y_2.f(0, pager)
        Y_2.h(android.R.id.accessibilityActionPageDown, pager)
        Y_2.f(0, pager)
        if (pager.adapter != null) {
            val itemCount = pager.adapter!!.itemCount
            if (itemCount != 0 && pager.s) {
                if (pager.orientation == 0) {
                    // When layoutDirection is 1 (right-to-left), forward maps to page-left and
                    // backward to page-right.
                    val isRtl = pager.h.layoutDirection == 1
                    val nextAction =
                        if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
                    if (isRtl) {
                        previousAction = android.R.id.accessibilityActionPageRight
                    }
                    // With 3 items, e at 0 offers only forward, e at 1 offers both, and e at 2
                    // offers only backward.
                    if (pager.e < itemCount - 1) {
                        Y_2.i(pager, E.e_2(null, nextAction, null, null), forward)
                    }
                    if (pager.e > 0) {
                        Y_2.i(pager, E.e_2(null, previousAction, null, null), backward)
                        return
                    }
                } else {
                    // Vertical pagers use page-down for forward and page-up for backward.
                    if (pager.e < itemCount - 1) {
                        Y_2.i(pager, E.e_2(null, android.R.id.accessibilityActionPageDown, null, null), forward)
                    }
                    if (pager.e > 0) {
                        Y_2.i(pager, E.e_2(null, android.R.id.accessibilityActionPageUp, null, null), backward)
                    }
                }
            }
        }
    }
}
