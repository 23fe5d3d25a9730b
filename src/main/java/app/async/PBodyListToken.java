/*
 * Captures the generic type ArrayList<PBody> at runtime, so Gson can read a JSON array into a list
 * of PBody.
 */
package app.async;

import com.google.gson.reflect.TypeToken;
import com.gartalix.luckyworld.entity.PBody;

import java.util.ArrayList;

public final class PBodyListToken extends TypeToken<ArrayList<PBody>> {

}
