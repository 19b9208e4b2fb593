/*
 * Supplies Retrofit with JSON converters for request and response bodies. Both share one Gson
 * instance, with a TypeAdapter looked up for each declared type. Retrofit calls these factory
 * methods; the converters they return do the per-call encoding and decoding.
 */
package gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Every converter this factory creates uses this instance, so its configuration applies to
     * every body sent or read.
     */
    public final Gson gson;

    /**
     * 构造函数
     * @param gson Gson
     */
    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up for the type returned by TypeToken.get, not for the raw
        // parameter type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Response decoding uses the same Gson instance and the adapter for the declared return
        // type.
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
