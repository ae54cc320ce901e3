/*
 * A suspend lambda that turns a JSON game list into parsed package entries for the requested
 * package names. It reads gameList from the preloaded root when one is present, otherwise it calls
 * GameSettingsLoader.fetchGameList with the scene and the network flag. It then parses each named
 * entry it finds. The outcome, a list or an exception, goes through o000O00_2.OooO0O0 and is
 * returned via o000O00_2.OooO00o.
 */
package com.telnolio.playlink.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import oOOOOo.o000O00O_2;
import oOOOOo.o000O00_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oOOOOooO.OooOO0_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import oOOOOooo.o00Oo0_2;

import kotlin.jvm.functions.Function2;
import org.json.JSONException;
import org.json.JSONObject;

@DebugMetadata(c = "com.telnolio.playlink.ui.fragment.SettingsKt$getGamePackages$2", f = "Settings.kt", l = {}, m = "invokeSuspend")
public final class GamePackagesLambda extends o00Oo0_2 implements Function2 {
    public final List<String> $packageNames;
    public final JSONObject $preloadedRoot;
    public final String $scene;
    public final boolean $useNetwork;

    public GamePackagesLambda(String str, List list, Continuation continuation, JSONObject jSONObject, boolean z) {
        super(2, continuation);
        this.$preloadedRoot = jSONObject;
        this.$scene = str;
        this.$useNetwork = z;
        this.$packageNames = list;
    }

    // Copies all four captured values into a new instance bound to the given continuation, so each
    // run starts from a fresh state.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        JSONObject jSONObject = this.$preloadedRoot;
        String str = this.$scene;
        boolean z = this.$useNetwork;
        return (Continuation<Unit>) (Continuation) new GamePackagesLambda(str, this.$packageNames, continuation, jSONObject, z);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OooOO0_2.OooO0Oo();
        o000O00O_2.OooO0O0(obj);
        Object result;
        try {
            JSONObject optJSONObject;
            // Prefer the preloaded game list, otherwise load it
            if (this.$preloadedRoot == null || (optJSONObject = this.$preloadedRoot.optJSONObject("gameList")) == null) {
                optJSONObject = GameSettingsLoader.fetchGameList(this.$scene, this.$useNetwork);
            }
            // Neither the preloaded root nor the loader supplied a gameList, so the result holds
            // an exception instead of a list.
            if (optJSONObject == null) {
                return o000O00_2.OooO00o(o000O00_2.OooO0O0(o000O00O_2.OooO00o(new JSONException("Missing gameList object"))));
            }
            List list = new ArrayList();
            // Names that are missing from gameList or that map to a non-object value are skipped,
            // so the list can be shorter than $packageNames or empty; for example, names [a, b]
            // with only a present give one entry.
            for (String str : this.$packageNames) {
                JSONObject optJSONObject2 = optJSONObject.optJSONObject(str);
                if (optJSONObject2 != null) {
                    list.add(GameSettingsLoader.parseGamePackage(optJSONObject2));
                }
            }
            result = o000O00_2.OooO0O0(list);
        } catch (Exception e) {
            // Any failure is returned as a failed result
            result = o000O00_2.OooO0O0(o000O00O_2.OooO00o(e));
        }
        return o000O00_2.OooO00o(result);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it at once with Unit.INSTANCE as input.
        return ((GamePackagesLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
