{"width": 320, "height": 480,
 "views": [
  {"name": "imgbg", "type": "ImageView", "event": "", "left": 0, "top": 0, "width": 320, "height": 480, "image": "bg2.png"},
  {"name": "lbltitle", "type": "Label", "event": "", "left": 20, "top": 200, "width": 280, "height": 60,
   "text": "حفظ قرآن", "textSize": 28, "textColor": "#FFFFFFFF", "gravity": 17}
 ]}
