/*
 * Holds a b_2 owner and a JSON object, returning the JSON from a() and the inherited field d from
 * b().
 */
package com.umeng.a.a;

import c.a.er;

import org.json.JSONObject;

public final class c_2 extends er
{

    public c_2(b_2 owner, JSONObject jsonobject)
    {
        a = owner;
        e = jsonobject;
    }

    @Override
    public final JSONObject a()
    {
        return e;
    }

    @Override
    public final String b()
    {
        return d;
    }

    final b_2 a;
    private JSONObject e;
}
