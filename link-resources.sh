#!/bin/sh
# Run by mvn: unpacks the AARs and links the resources into target/r and target/app.apk.
set -e
cd target
mkdir -p classes r x
for aar in aar/*.aar; do
    unzip -qo "$aar" -d "x/${aar#aar/}"
    unzip -qo "x/${aar#aar/}/classes.jar" -d classes
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
    -S x/*appcompat-v7*/res -S x/*support-compat*/res -S x/*coordinatorlayout*/res \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
