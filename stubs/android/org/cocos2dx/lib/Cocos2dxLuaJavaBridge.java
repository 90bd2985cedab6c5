// Stand-in for the cocos2d-x engine's org.cocos2dx.lib.Cocos2dxLuaJavaBridge (native in the engine).
// There is no Lua VM: each call is recorded in order, so the start can print and a test can read
// what Lua would have received.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

    /** One call into Lua: a value passed to a function id, or the release of that id (value null). */
    public static class LuaCall {
        public final int functionId;
        public final String value;
        public final boolean release;

        LuaCall(int functionId, String value, boolean release) {
            this.functionId = functionId;
            this.value = value;
            this.release = release;
        }

        @Override
        public String toString() {
            return release ? "release function " + functionId : "function " + functionId + " <- " + value;
        }
    }

    public static final List<LuaCall> calls = Collections.synchronizedList(new ArrayList<LuaCall>());

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        calls.add(new LuaCall(luaFunctionId, value, false));
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        calls.add(new LuaCall(luaFunctionId, null, true));
        return 0;
    }
}
