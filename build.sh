#!/usr/bin/env bash
# Install what the build needs from Debian, then build and run the Robolectric tests with Maven.
# Usage: ./build.sh [maven goals...]   (default: -q test)
set -euo pipefail
cd "$(dirname "$0")"
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v python3 >/dev/null || need+=(python3)
[ -f /usr/include/oniguruma.h ] || need+=(libonig-dev)
command -v gcc >/dev/null || need+=(gcc)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi
if [ $# -eq 0 ]; then set -- -q test; fi
exec mvn -B -Dkotlin.compiler.daemon=false "$@"
