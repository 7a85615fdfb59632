/*
 * Fills a weather card from a WeatherPlate: background image, current conditions, location, how
 * long ago the reading was taken, and today's date with its lunar form. All work happens in bind.
 * It loads the plate background first, so the card gets an image even when weather data is
 * missing. It then returns early if the weather or its current reading is null. The age comes from
 * the reading's HH:mm time against the device clock, and the date line joins a
 * CommonUtils-formatted date with text from a new Lunar instance.
 */
package com.pelnelix.ventures.tm_discover.viewbinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.devkit.utils.LogUtils;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.calendar.Lunar;
import com.pelnelix.ventures.tm_discover.common.CommonUtils;
import com.pelnelix.ventures.tm_discover.pojo.Weather;
import com.pelnelix.ventures.tm_discover.pojo.WeatherPlate;

import me.drakeet.multitype.ItemViewBinder;

public class WeatherViewBinder extends ItemViewBinder<WeatherPlate, WeatherViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.tm_discover_weather_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WeatherPlate item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows ViewHolder's public itemView field; the constructor assigns the same view, so
         * both names point to one object.
         */
        private View itemView;
        private ImageView iconImage;
        private TextView temperatureText;
        private TextView airText;
        private TextView humidityText;
        private TextView locationText;
        private TextView dateText;
        private TextView updateText;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconImage = itemView.findViewById(R.id.weather_icon);
            temperatureText = itemView.findViewById(R.id.weather_temperature);
            airText = itemView.findViewById(R.id.weather_air);
            humidityText = itemView.findViewById(R.id.weather_humidity);
            locationText = itemView.findViewById(R.id.weather_location);
            dateText = itemView.findViewById(R.id.weather_date);
            updateText = itemView.findViewById(R.id.weather_update);
        }

        private void bind(WeatherPlate item) {
            Context context = itemView.getContext();
            // 加载背景
            GlideApp.with(context).load(item.plate.plateImg)
                    .placeholder(R.drawable.tm_discover_weather_bg)
                    .into(new SimpleTarget<Drawable>() {
                        // The anonymous SimpleTarget sets the loaded image as the whole card's
                        // background instead of loading it into an ImageView. The bundled weather
                        // drawable is the placeholder until the image arrives.
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            itemView.setBackground(resource);
                        }
                    });

            // Returning here leaves the icon and texts from any earlier bind of a recycled holder
            // in place.
            if (item.weather == null) {
                return;
            }
            Weather.NowWeather nowWeather = item.weather.nowWeather;
            if (nowWeather == null) {
                return;
            }

            GlideApp.with(context).load(nowWeather.weatherPic).into(iconImage);
            // Each string resource receives the raw model value as its format argument.
            temperatureText.setText(context.getResources().getString(R.string.tm_discover_weather_temperature, nowWeather.temperature));
            airText.setText(context.getResources().getString(R.string.tm_discover_weather_air, nowWeather.aqi.quality));
            humidityText.setText(context.getResources().getString(R.string.tm_discover_weather_humidity, nowWeather.humidity));

            Weather.City city = item.weather.city;
            if (city != null) {
                // When city and distinct differ, both go through the location format string; when
                // they are equal, only the city is shown.
                if (!city.city.equals(city.distinct)) {
                    String location = context.getResources().getString(R.string.tm_discover_weather_location, city.city, city.distinct);
                    locationText.setText(location);
                } else {
                    locationText.setText(city.city);
                }
            }

            long currentTimeMillis = System.currentTimeMillis();
            String format = CommonUtils.dateFormat(currentTimeMillis, "yyyy年MM月dd日");

            // TextUtils.isEmpty covers both null and "". The "00:00" fallback is written into the
            // shared model, so it stays for later binds of the same item.
            if (TextUtils.isEmpty(nowWeather.temperatureTime)) {
                nowWeather.temperatureTime = "00:00";
            }

            // Parses today's date plus the "HH:mm" update time. With an update at 10:30 and now
            // 11:15, the difference is 45 minutes. A time later than now was yesterday's.
            long millis = currentTimeMillis - CommonUtils.parseData(format + " " + nowWeather.temperatureTime, "yyyy年MM月dd日 HH:mm");
            // For example, an update at 23:50 seen at 00:10 first gives minus 23h40m, and adding
            // one day turns that into 20 minutes.
            if (millis < 0) millis += 24 * 60 * 60 * 1000L;
            // Integer division drops the seconds, so 45 minutes 59 seconds shows as "45min".
            updateText.setText(context.getResources().getString(R.string.tm_discover_weather_update, millis / 1000 / 60 + "min"));

            Lunar lunar = new Lunar();

            // The result is the same yyyy年MM月dd日 date, followed by year, month and day text taken
            // from Lunar.
            String date = format + " " + lunar.getGan() + lunar.getZhi() + "年 "
                    + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + "日";
            LogUtils.d("TAG", date);
            dateText.setText(date);
        }
    }
}
