package gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a JSON response body into a value, using the adapter the factory chose for the declared
 * type; the body is closed afterwards.
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The adapter reads straight from the body's character stream; nothing is buffered
            // first.
            return adapter.read(gson.newJsonReader(value.charStream()));
        } finally {
            // In finally, so the body is closed even when parsing throws.
            value.close();
        }
    }
}
